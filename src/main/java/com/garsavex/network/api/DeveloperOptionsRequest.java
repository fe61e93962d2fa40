package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Request class for a developer_options API call.
 *
 */
public class DeveloperOptionsRequest extends APIRequest<DeveloperOptionsResponse> {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 525227861383522901L;

    /**
     * The enumeration of actions that one can execute via the /developer_options endpoint
     */
    public static enum Action {

        SEND_PUSH_NOTIFICATION("send_push_notification"),

        RESET_DEVICE("reset_device"),

        SET_LAST_VISITED_SSC_ID("set_last_visited_ssc_id"),

        UNLINK_MOBILE_SALES("unlink_mobile_sales"),;

        private String mValue;

        private Action(String value) {
            mValue = value;
        }

        /**
         * The trailing slash stays in the URL. With no leading slash, build inserts one, giving
         * "<method>/reset_device/" for RESET_DEVICE.
         */
        private String getUrlSuffix() {
            return mValue + "/";
        }

    }

    public DeveloperOptionsRequest(Context context, Language language, Action action) {
        // The action is passed as the object ID, so each action is its own URL path rather than a
        // query parameter.
        super(context, language, action.getUrlSuffix());

        addQueryParams("ua_hash", DeviceInfo.getInstance().getUaHash());
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");
    }

    /**
     * Sets the ssc_id if action "set_last_visited_ssc_id" is actually chosen.
     * 
     * @param sscId
     */
    public void setSscId(final int sscId) {
        // Added whatever action was chosen; the caller decides whether it belongs to the request.
        addQueryParams("ssc_id", sscId);
    }

    /**
     * Sets the push_notification_template if action "send_push_notification" is chosen.
     * 
     * @param templateName
     */
    public void setPushNotificationTemplate(final String templateName) {
        addQueryParams("push_notification_template", templateName);
    }

    /**
     * Sets the user_id.
     * 
     * @param userId
     */
    public void setUserId(final long userId) {
        addQueryParams("user_id", userId);
    }

    @Override
    public DeveloperOptionsResponse buildResponse(HttpResponse httpResponse, Exception thrownException) {
        return new DeveloperOptionsResponse(this, httpResponse, thrownException);
    }

    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_developer_options;
    }

}
