package com.garsavex.network.api;

import android.content.Context;
import android.os.Build;

import com.garsavex.DataController;
import com.garsavex.R;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Sends information about the device (i.e. its unique push ID) to Garsavex servers.
 */
public class RegisterDeviceRequest extends AbstractDeviceInfoRequest<RegisterDeviceResponse> {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 2015442189180514164L;

    /**
     * Creates a new {@link RegisterDeviceRequest} object.
     * 
     * @param pushNotificationId
     *            the push notification id to associate with this device, may be null.
     * @param context
     *            The application context.
     * @param language
     *            The language of the user.
     */
    public RegisterDeviceRequest(final String pushNotificationId, final Context context, final Language language) {
        super(context, language, null);

        addQueryParams("mobile_notification_platform_id", 3);
        // With no push ID, device_key is left out entirely rather than sent empty.
        if (pushNotificationId != null) {
            addQueryParams("device_key", pushNotificationId);
        }
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");
        // language must not be null here: the base class accepts a null language, but this line
        // calls toString on it.
        addQueryParams("language", language.toString());
        addQueryParams("device_os_version", Build.VERSION.RELEASE);
        addQueryParams("device_model", Build.MODEL);
        addQueryParams("app_version", "4.11.1");

        final int pushNotificationsDisabled;

        // The flag is inverted because the backend field means "disabled": enabled notifications
        // send 0 and disabled ones send 1.
        if (DataController.getInstance().getUserSharedPreferences().areNotificationsEnabled()) {
            pushNotificationsDisabled = 0; // Backend logic is: 0 = false (so it's enabled).
        } else {
            pushNotificationsDisabled = 1; // Backend logic is: 1 = true (so it's disabled).
        }
        addQueryParams("push_notification_disabled", pushNotificationsDisabled);
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.Request#buildResponse(org.apache.http.HttpResponse, java.lang.Exception)
     */
    @Override
    public RegisterDeviceResponse buildResponse(final HttpResponse httpResponse, final Exception thrownException) {
        return new RegisterDeviceResponse(this, httpResponse, thrownException);
    }

    /*
     * (non-Javadoc)
     * @see com.garsavex.network.api.APIRequest#getMethodNameResourceId()
     */
    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_register_device;
    }

}
