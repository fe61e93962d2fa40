/*
 * Builds the sign-out request: with no language or object ID, build() turns the method-name string
 * alone into the URL, and the query adds market, app and device-hash identifiers to the common
 * ones.
 */
package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.models.DeviceInfo;

import org.apache.http.HttpResponse;

public class SignOutRequest extends APIRequest<SignOutResponse> {

    public SignOutRequest(final Context context) {
        super(context);
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");

        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.api.APIRequest#getMethodNameResourceId()
     */
    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_user_mgmt_sign_out;
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.Request#buildResponse(org.apache.http.HttpResponse, java.lang.Exception)
     */
    @Override
    public SignOutResponse buildResponse(final HttpResponse httpResponse, final Exception thrownException) {
        // Wraps this request with the HTTP response, or with the exception if the call failed,
        // into a SignOutResponse.
        return new SignOutResponse(this, httpResponse, thrownException);
    }

}
