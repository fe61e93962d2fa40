/*
 * Adds no state to Response. Its constructor takes only a SignOutRequest and forwards the answer
 * and exception.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link SignOutRequest}.
 */
public class SignOutResponse extends Response {

    public SignOutResponse(final SignOutRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
