/*
 * Holds nothing beyond Response. The constructor narrows the request to a SetUpsellIntentRequest
 * and passes the rest on unchanged.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link SetUpsellIntentRequest}.
 */
public class SetUpsellIntentResponse extends Response {

    public SetUpsellIntentResponse(final SetUpsellIntentRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
