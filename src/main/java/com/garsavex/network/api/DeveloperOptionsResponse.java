/*
 * Adds no state to Response: the constructor only narrows the request to a DeveloperOptionsRequest
 * and passes the answer and exception on unchanged.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link DeveloperOptionsRequest}.
 */
public class DeveloperOptionsResponse extends Response {

    public DeveloperOptionsResponse(final DeveloperOptionsRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
