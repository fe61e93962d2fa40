/*
 * Builds the request for the details of one push notification; the notification's numeric ID goes
 * out as a query parameter with the market and app identifiers, and the result is wrapped in a
 * GetPushNotificationDetailsResponse.
 */
package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Request object for the push details API call.
 */
public class GetPushNotificationDetailsRequest extends AbstractDeviceInfoRequest<GetPushNotificationDetailsResponse> {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -9027293533589259656L;

    public GetPushNotificationDetailsRequest(Context context, Language language, int pushNotificationId) {
        super(context, language, null);
        addQueryParams("push_notification_id", pushNotificationId);
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");

    }

    @Override
    public GetPushNotificationDetailsResponse buildResponse(HttpResponse httpResponse, Exception thrownException) {
        // Pairs this request with the HTTP result, or with the exception thrown while sending it,
        // so the response can report either outcome.
        return new GetPushNotificationDetailsResponse(this, httpResponse, thrownException);
    }

    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_get_push_notification_details;
    }

}
