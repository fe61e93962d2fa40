package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Uses the plain APIRequest base with no object ID. The path is the optional language prefix plus
 * the method name, and the address travels as a query parameter.
 */
public class SendResetPasswordEmailRequest extends APIRequest<SendResetPasswordEmailResponse> {

    /**
     * @param emailAddress The email address to send the reset email to
     * @param language The language in which the user wants to e-mail content
     * @param context The current Android app context
     */
    public SendResetPasswordEmailRequest(final String emailAddress, final Language language, final Context context) {
        super(context, language);

        // The address is added exactly as given; no format check happens before it is sent.
        addQueryParams("email", emailAddress);
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");
        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());
        addQueryParams("market_id", getContext().getResources().getInteger(R.integer.market_id));
    }

    /* (non-Javadoc)
     * @see com.garsavex.network.api.APIRequest#getMethodNameResourceId()
     */
    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_user_mgmt_send_reset_password_email;
    }

    /* (non-Javadoc)
     * @see com.garsavex.network.Request#buildResponse(org.apache.http.HttpResponse, java.lang.Exception)
     */
    @Override
    public SendResetPasswordEmailResponse buildResponse(final HttpResponse httpResponse,
            final Exception thrownException) {
        return new SendResetPasswordEmailResponse(this, httpResponse, thrownException);
    }

}
