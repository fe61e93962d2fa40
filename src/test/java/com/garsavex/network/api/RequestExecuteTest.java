/*
 * Sends each API request through execute to a new loopback ApiServerStub and checks both ends. On
 * the app side it checks the typed response and its echoed body; on the server side, the path,
 * parameters and headers the server recorded. The send helper holds the common checks and returns
 * the recorded call for the request-specific ones. Further tests cover gzip negotiation, a call to
 * a stopped server, and a request restored from serialization.
 */
package com.garsavex.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garsavex.api.ApiManager;
import com.garsavex.models.Language;
import com.garsavex.network.Response;
import com.garsavex.network.api.DeveloperOptionsRequest.Action;
import com.garsavex.network.api.SetUpsellIntentRequest.UpsellIntentType;
import com.garsavex.stubs.ApiServerStub;

import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Each request sent through execute to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class RequestExecuteTest {

    private Context mContext;

    private ApiServerStub mServer;

    @Before
    public void setUp() throws IOException {
        mContext = RuntimeEnvironment.getApplication();
        // A new server on a free port for each test keeps one test's recorded calls out of the
        // next. It is set in ApiManager before the test's requests are built.
        mServer = new ApiServerStub();
        ApiManager.getInstance().setApiRequestServerUrl(mServer.getUrl());
        ApiManager.getInstance().setApiNetworkDebuggingEnabled(false);
    }

    @After
    public void tearDown() {
        // Stops the server so its port does not stay bound after the test.
        mServer.close();
    }

    /** Sends the request and checks its answer; returns the call as the server received it. */
    private ApiServerStub.Call send(final APIRequest<?> request, final Class<? extends Response> type, final String path)
            throws IOException {
        final Response response = request.execute();
        // assertSame on the class rejects subclasses, so each request must map to exactly its own
        // response type.
        assertSame(type, response.getClass());
        assertSame(request, response.getRequest());
        assertNull(response.getThrownException());
        assertEquals(200, response.getHttpResponse().getStatusLine().getStatusCode());
        // The stub records a call before it answers, so by the time execute returns, the last
        // entry belongs to this request.
        final ApiServerStub.Call call = mServer.getCalls().get(mServer.getCalls().size() - 1);
        assertEquals(path, call.path);
        // The stub echoes the call in the body. Matching it also shows that execute gunzipped the
        // body whenever the server compressed it.
        assertEquals(call.toString(), EntityUtils.toString(response.getHttpResponse().getEntity()));
        return call;
    }

    @Test
    public void developerOptions() throws IOException {
        final DeveloperOptionsRequest request = new DeveloperOptionsRequest(mContext, Language.DE, Action.SEND_PUSH_NOTIFICATION);
        request.setPushNotificationTemplate("welcome");
        request.setUserId(42L);
        final ApiServerStub.Call call = send(request, DeveloperOptionsResponse.class,
                "/de/developer_options/send_push_notification/");
        assertEquals("welcome", call.params.get("push_notification_template"));
        assertEquals("42", call.params.get("user_id"));
    }

    @Test
    public void getPushNotificationDetails() throws IOException {
        assertEquals("17", send(new GetPushNotificationDetailsRequest(mContext, Language.EN, 17),
                GetPushNotificationDetailsResponse.class, "/en/get_push_notification_details").params.get("push_notification_id"));
    }

    @Test
    public void getUserDevices() throws IOException {
        // A null language gives no language segment, but market_id is still sent.
        assertEquals("1", send(new GetUserDevicesRequest(mContext, null), GetUserDevicesResponse.class,
                "/user_mgmt/get_devices").params.get("market_id"));
    }

    @Test
    public void registerDevice() throws IOException {
        // Language.toString gives the lowercase code, which is also sent here as the language
        // parameter.
        assertEquals("de", send(new RegisterDeviceRequest(null, mContext, Language.DE), RegisterDeviceResponse.class,
                "/de/register_device").params.get("language"));
    }

    @Test
    public void sendResetPasswordEmail() throws IOException {
        assertEquals("a+b@x.y", send(new SendResetPasswordEmailRequest("a+b@x.y", Language.FR, mContext),
                SendResetPasswordEmailResponse.class, "/fr/user_mgmt/send_reset_password_email").params.get("email"));
    }

    @Test
    public void sendSignUpEmail() throws IOException {
        assertEquals("a@x.y", send(new SendSignUpEmailRequest("a@x.y", null, null, Language.ES, mContext),
                SendSignUpEmailResponse.class, "/es/user_mgmt/send_signup_email").params.get("email"));
    }

    @Test
    public void setUpsellIntent() throws IOException {
        assertEquals("9", send(new SetUpsellIntentRequest(mContext, Language.IT, 9, null, UpsellIntentType.SIGN_IN),
                SetUpsellIntentResponse.class, "/it/set_upsell_intent").params.get("upsell_intent_location_id"));
    }

    @Test
    public void signOut() throws IOException {
        send(new SignOutRequest(mContext), SignOutResponse.class, "/user_mgmt/sign_out");
    }

    @Test
    public void gzipIsAskedForAndDecodedOnlyWhenSupported() throws IOException {
        // Requests ask for gzip by default. Overriding supportCompression drops the
        // Accept-Encoding header, so the stub answers uncompressed and execute reads the body as
        // it is.
        assertEquals("gzip", send(new SignOutRequest(mContext), SignOutResponse.class, "/user_mgmt/sign_out")
                .headers.getFirst("Accept-Encoding"));
        assertNull(send(new SignOutRequest(mContext) {
            @Override
            public boolean supportCompression() {
                return false;
            }
        }, SignOutResponse.class, "/user_mgmt/sign_out").headers.getFirst("Accept-Encoding"));
    }

    @Test
    public void failedCallHoldsTheException() {
        // With the server stopped the connection fails. execute catches the IOException and builds
        // the response with no answer.
        mServer.close();
        final Response response = new SignOutRequest(mContext).execute();
        assertNull(response.getHttpResponse());
        assertTrue(response.getThrownException() instanceof IOException);
    }

    @Test
    public void restoredRequestSendsAfterSetContext() throws Exception {
        final RegisterDeviceRequest request = new RegisterDeviceRequest("push-1", mContext, Language.DE);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(request);
        }
        final RegisterDeviceRequest restored = (RegisterDeviceRequest) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The context is not carried through serialization, so the test sets it again before
        // sending. The equal build results show that the headers and query parameters are carried.
        assertNull(restored.getContext());
        restored.setContext(mContext);
        assertSame(mContext, restored.getContext());
        assertEquals(request.build(), restored.build());
        send(restored, RegisterDeviceResponse.class, "/de/register_device");
    }

}
