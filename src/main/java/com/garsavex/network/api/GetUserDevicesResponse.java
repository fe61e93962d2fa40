/*
 * Adds no state to Response. Its constructor accepts only a GetUserDevicesRequest and forwards the
 * answer and exception unchanged.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link GetUserDevicesRequest}.
 */
public class GetUserDevicesResponse extends Response {

    public GetUserDevicesResponse(final GetUserDevicesRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
