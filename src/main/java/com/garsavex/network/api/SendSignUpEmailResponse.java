/*
 * Adds no state to Response. Its constructor accepts only a SendSignUpEmailRequest and forwards
 * the answer and exception as given.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link SendSignUpEmailRequest}.
 */
public class SendSignUpEmailResponse extends Response {

    public SendSignUpEmailResponse(final SendSignUpEmailRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
