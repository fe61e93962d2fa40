package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;
import com.garsavex.network.Response;

/**
 * Base for API calls about this device: adds the device's ua_hash to the common parameters.
 */
public abstract class AbstractDeviceInfoRequest<T extends Response> extends APIRequest<T> {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -2140532087960137816L;

    public AbstractDeviceInfoRequest(final Context context, final Language language, final String objectId) {
        super(context, language, objectId);
        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());
    }

}
