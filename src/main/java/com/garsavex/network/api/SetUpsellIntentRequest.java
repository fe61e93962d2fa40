package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.account.IdentityProvider;
import com.garsavex.models.Language;

import org.apache.http.HttpResponse;

/**
 * Request to set the Upsell intent for statistics gathering
 */
public class SetUpsellIntentRequest extends AbstractDeviceInfoRequest<SetUpsellIntentResponse> {

    public static enum UpsellIntentType {

        NONE(0), GUIDE_UPSELL(1), SIGN_IN(2), UNLIMITED_UPSELL(3), DECOY_PACKAGE_UPSELL(4),;

        private final int mTypeId;

        UpsellIntentType(final int typeId) {
            this.mTypeId = typeId;
        }

        public int getTypeId() {
            return mTypeId;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by numeric type ID. An
         * unknown ID maps to NONE rather than throwing or returning null: valueOf(4) gives
         * DECOY_PACKAGE_UPSELL, while valueOf(9) gives NONE.
         */
        public static UpsellIntentType valueOf(final int typeId) {
            for (final UpsellIntentType upsellIntentType : UpsellIntentType.values()) {
                if (upsellIntentType.mTypeId == typeId) {
                    return upsellIntentType;
                }
            }
            return UpsellIntentType.NONE;
        }

    }

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 2015442189180514164L;

    /**
     * Creates a new {@link SetUpsellIntentRequest} object.
     * 
     * @param context
     *            The application context.
     * @param language
     *            The language of the user.
     * @param sscId
     *            The location id the upsell intent refers to.
     * @param provider
     *            The identity provider, may be null.
     * @param type
     *            The type of the upsell intent.
     */
    public SetUpsellIntentRequest(final Context context, final Language language, int sscId, IdentityProvider provider,
            final UpsellIntentType type) {
        super(context, language, null);

        addQueryParams("mobile_notification_platform_id", 3);
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");

        addQueryParams("upsell_intent_location_id", sscId);
        // type must not be null. Its numeric ID is sent, not its name, so reordering the constants
        // does not change what the server receives.
        addQueryParams("upsell_intent_type", type.getTypeId());
        // A null provider leaves upsell_intent_provider out rather than sending an empty value.
        if (provider != null) {
            addQueryParams("upsell_intent_provider", provider.getUniqueProviderName());
        }
    }

    @Override
    public SetUpsellIntentResponse buildResponse(final HttpResponse httpResponse, final Exception thrownException) {
        return new SetUpsellIntentResponse(this, httpResponse, thrownException);
    }

    @Override
    protected int getMethodNameResourceId() {
        return R.string.network_api_set_upsell_intent;
    }

}
