/*
 * Sends two real HTTP calls through execute to a loopback ApiServerStub. For each call it prints
 * the URL the request built, then the status and body that came back. It asserts nothing, so it
 * serves as a manual example rather than a check.
 */
package com.garsavex;

import android.content.Context;

import com.garsavex.api.ApiManager;
import com.garsavex.models.Language;
import com.garsavex.network.Response;
import com.garsavex.network.api.RegisterDeviceRequest;
import com.garsavex.network.api.SignOutRequest;
import com.garsavex.stubs.ApiServerStub;

import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: sends two API calls to the stand-in API server and prints what came back. Run it with
 * {@code mvn -q test -Dtest=ApiExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExample {

    @Test
    public void run() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        try (ApiServerStub server = new ApiServerStub()) {
            // Done before the requests are created and built, so their URLs point at the server's
            // random port.
            ApiManager.getInstance().setApiRequestServerUrl(server.getUrl());
            for (final Response response : new Response[] {
                    new RegisterDeviceRequest("example-push-id", context, Language.EN).execute(),
                    new SignOutRequest(context).execute() }) {
                System.out.println(response.getRequest().build());
                // Assumes each call got an answer, since a failed call leaves getHttpResponse
                // null. The body printed here has already been gunzipped by execute.
                System.out.println(response.getHttpResponse().getStatusLine().getStatusCode() + " "
                        + EntityUtils.toString(response.getHttpResponse().getEntity()) + "\n");
            }
        }
    }

}
