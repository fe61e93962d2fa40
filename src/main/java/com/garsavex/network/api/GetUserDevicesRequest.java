/*
 * Builds the request that fetches the user's devices; build() puts "/<language>/" before the
 * method name when a language is given, and the query carries app, device-hash and market
 * identifiers.
 */
package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Retrieves all of the devices associated with the current account.
 */
public class GetUserDevicesRequest extends APIRequest<GetUserDevicesResponse> {

    public GetUserDevicesRequest(final Context context, final Language language) {
        super(context, language);

        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");
        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());
        // getContext() works here because APIRequest's constructor has already stored the
        // application context before this body runs.
        addQueryParams("market_id", getContext().getResources().getInteger(R.integer.market_id));
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.api.APIRequest#getMethodNameResourceId()
     */
    @Override
    protected int getMethodNameResourceId() {
        // Runs inside APIRequest's constructor, before this constructor's body, so it returns only
        // a constant.
        return R.string.network_api_user_mgmt_get_devices;
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.Request#buildResponse(org.apache.http.HttpResponse, java.lang.Exception)
     */
    @Override
    public GetUserDevicesResponse buildResponse(final HttpResponse httpResponse, final Exception thrownException) {
        return new GetUserDevicesResponse(this, httpResponse, thrownException);
    }

}
