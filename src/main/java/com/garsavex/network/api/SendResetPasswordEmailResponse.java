/*
 * Adds no fields or logic. The constructor's parameter type ties it to a
 * SendResetPasswordEmailRequest, and everything else passes straight to Response.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link SendResetPasswordEmailRequest}.
 */
public class SendResetPasswordEmailResponse extends Response {

    public SendResetPasswordEmailResponse(final SendResetPasswordEmailRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
