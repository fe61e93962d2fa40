package com.garsavex.network.api;

import android.content.Context;
import android.location.Location;

import com.garsavex.R;
import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

public class SendSignUpEmailRequest extends APIRequest<SendSignUpEmailResponse> {

    /**
     * @param email
     *            The email address to send the sign-up email to
     * @param location
     *            The location of the current device, may be null
     * @param countryIso
     *            The current country ISO for the user, may be null
     * @param language
     *            The language in which the user wants to e-mail content
     * @param context
     *            The current Android app context
     */
    public SendSignUpEmailRequest(final String email, final Location location, final String countryIso, final Language language,
            final Context context) {
        // No object ID is passed, so the path is the optional language prefix plus the method
        // name.
        super(context, language);

        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");

        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());

        addQueryParams("market_id", getContext().getResources().getInteger(R.integer.market_id));

        addQueryParams("email", email);

        // A null country ISO leaves country_code out instead of sending it empty.
        if (countryIso != null) {
            addQueryParams("country_code", countryIso);
        }

        // Latitude and longitude are sent together or not at all, depending only on whether a
        // location was given.
        if (location != null) {
            addQueryParams("latitude", location.getLatitude());
            addQueryParams("longitude", location.getLongitude());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.api.APIRequest#getMethodNameResourceId()
     */
    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_user_mgmt_send_signup_email;
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.Request#buildResponse(org.apache.http.HttpResponse, java.lang.Exception)
     */
    @Override
    public SendSignUpEmailResponse buildResponse(final HttpResponse httpResponse, final Exception thrownException) {
        return new SendSignUpEmailResponse(this, httpResponse, thrownException);
    }

}
