/*
 * Holds nothing beyond Response. The constructor's parameter type ties this response to a
 * GetPushNotificationDetailsRequest.
 */
package com.garsavex.network.api;

import com.garsavex.network.Response;

import org.apache.http.HttpResponse;

/**
 * Response to a {@link GetPushNotificationDetailsRequest}.
 */
public class GetPushNotificationDetailsResponse extends Response {

    public GetPushNotificationDetailsResponse(final GetPushNotificationDetailsRequest request, final HttpResponse httpResponse, final Exception thrownException) {
        super(request, httpResponse, thrownException);
    }

}
