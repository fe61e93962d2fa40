/*
 * Checks the URLs the API requests build, without sending anything. Covered are the path built
 * from the server URL, language, method and object id, and the query parameters taken from
 * ApiManager, the device, the stored user setting and each request's own arguments. setUp resets
 * the ApiManager values before each test because ApiManager is one shared instance that other
 * tests change too.
 */
package com.garsavex.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.garsavex.GarsavexApplication;
import com.garsavex.api.ApiManager;
import com.garsavex.models.Language;
import com.garsavex.network.api.SetUpsellIntentRequest.UpsellIntentType;
import com.garsavex.stubs.ApiServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Map;
import java.util.UUID;

/** The rules by which the requests compose their URLs. */
@RunWith(RobolectricTestRunner.class)
public class APIRequestTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // The trailing slash is deliberate: build strips it, so paths start with a single "/api/".
        ApiManager.getInstance().setApiRequestServerUrl("http://localhost/api/");
        ApiManager.getInstance().setApiNetworkDebuggingEnabled(false);
        ApiManager.getInstance().setApiPartnerId(7);
    }

    /**
     * URL.getQuery keeps the percent-encoding, and parseQuery then decodes it.
     */
    private static Map<String, String> params(final APIRequest<?> request) throws Exception {
        return ApiServerStub.parseQuery(new URL(request.build()).getQuery());
    }

    private static String path(final APIRequest<?> request) throws Exception {
        return new URL(request.build()).getPath();
    }

    @Test
    public void pathJoinsLanguageMethodNameAndObjectId() throws Exception {
        // A null language leaves out the language segment, as the first path check shows.
        final GetUserDevicesRequest request = new GetUserDevicesRequest(mContext, null);
        assertEquals("/api/user_mgmt/get_devices", path(request));
        request.setLanguage(Language.FR);
        request.setObjectId("123");
        assertEquals("/api/fr/user_mgmt/get_devices/123", path(request));
        // A leading slash on the object id is absorbed rather than doubled.
        request.setObjectId("/123");
        assertEquals("/api/fr/user_mgmt/get_devices/123", path(request));
    }

    @Test
    public void startedAppGivesTheCommonParameters() throws Exception {
        // Robolectric runs the app's own Application class, so onCreate has already initialised
        // DataController and DeviceInfo, which the parameters below depend on.
        assertTrue(mContext instanceof GarsavexApplication);
        final SendResetPasswordEmailRequest request = new SendResetPasswordEmailRequest("a+b@x.y", null, mContext);
        // URLEncoder turns "+" into %2B and "@" into %40. The raw URL therefore holds the encoded
        // form, while params() gives back the original.
        assertTrue(request.build().contains("email=a%2Bb%40x.y"));
        // Splitting on "market_id=" gives two pieces only when the name occurs once, so this shows
        // the parameter is not added twice.
        assertEquals(2, request.build().split("market_id=").length);
        final Map<String, String> params = params(request);
        assertEquals("a+b@x.y", params.get("email"));
        assertEquals("com.garsavex.miniapp_133490_free", params.get("app_identifier"));
        assertEquals("1", params.get("market_id"));
        // 2 is the id of Platform.ANDROID; the 7 below comes from setUp.
        assertEquals("2", params.get("platform_id"));
        assertEquals("7", params.get("partner_id"));
        // SHA-1 gives 20 bytes, and %02x writes each as two lowercase hex digits, hence 40
        // characters.
        assertTrue(params.get("ua_hash").matches("[0-9a-f]{40}"));
        // A second request gets the same install_id, which UUID.fromString accepts. This holds
        // because getInstallId stores the first random id in preferences and reuses it afterwards.
        assertEquals(params.get("install_id"), UUID.fromString(params(new SignOutRequest(mContext)).get("install_id")).toString());
        // setUp turned debugging off, so no debug parameter is sent.
        assertFalse(params.containsKey("debug"));
    }

    @Test
    public void debugAndPartnerIdFollowTheirSwitches() throws Exception {
        ApiManager.getInstance().setApiNetworkDebuggingEnabled(true);
        // The anonymous subclass turns off the partner id for this one request while ApiManager
        // still holds 7.
        final Map<String, String> params = params(new SignOutRequest(mContext) {
            @Override
            protected boolean shouldAddPartnerId() {
                return false;
            }
        });
        assertEquals("1", params.get("debug"));
        assertFalse(params.containsKey("partner_id"));
    }

    @Test
    public void registerDeviceSendsPushIdAndNotificationSetting() throws Exception {
        // No push id means no device_key. With no stored setting, notifications count as enabled,
        // which is sent as "0".
        Map<String, String> params = params(new RegisterDeviceRequest(null, mContext, Language.EN));
        assertFalse(params.containsKey("device_key"));
        assertEquals("0", params.get("push_notification_disabled"));

        // commit writes at once to the "user" preferences that DataController reads, so the next
        // request sends "1".
        mContext.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("notifications_enabled", false).commit();
        params = params(new RegisterDeviceRequest("push-1", mContext, Language.EN));
        assertEquals("push-1", params.get("device_key"));
        assertEquals("1", params.get("push_notification_disabled"));
    }

    @Test
    public void signUpEmailSendsCountryAndLocationOnlyWhenGiven() throws Exception {
        Map<String, String> params = params(new SendSignUpEmailRequest("a@x.y", null, null, Language.DE, mContext));
        assertFalse(params.containsKey("country_code"));
        assertFalse(params.containsKey("latitude"));

        final Location location = new Location("test");
        location.setLatitude(52.5);
        location.setLongitude(13.25);
        params = params(new SendSignUpEmailRequest("a@x.y", location, "DE", Language.DE, mContext));
        assertEquals("DE", params.get("country_code"));
        // String.valueOf gives "52.5" and "13.25" because both values are exact in binary.
        assertEquals("52.5", params.get("latitude"));
        assertEquals("13.25", params.get("longitude"));
    }

    @Test
    public void upsellIntentSendsProviderOnlyWhenGivenAndTypeById() throws Exception {
        assertFalse(params(new SetUpsellIntentRequest(mContext, null, 9, null, UpsellIntentType.SIGN_IN))
                .containsKey("upsell_intent_provider"));
        final Map<String, String> params = params(
                new SetUpsellIntentRequest(mContext, null, 9, () -> "mail", UpsellIntentType.DECOY_PACKAGE_UPSELL));
        assertEquals("mail", params.get("upsell_intent_provider"));
        assertEquals("4", params.get("upsell_intent_type"));
        assertEquals(UpsellIntentType.DECOY_PACKAGE_UPSELL, UpsellIntentType.valueOf(4));
        // An id with no matching type, such as 9, maps to NONE rather than failing.
        assertEquals(UpsellIntentType.NONE, UpsellIntentType.valueOf(9));
    }

}
