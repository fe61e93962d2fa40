/*
 * Holds nothing of its own. The constructor requires a RegisterDeviceRequest and hands the answer
 * and exception straight to Response.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link RegisterDeviceRequest}.
 */
public class RegisterDeviceResponse extends Response {

    public RegisterDeviceResponse(final RegisterDeviceRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
