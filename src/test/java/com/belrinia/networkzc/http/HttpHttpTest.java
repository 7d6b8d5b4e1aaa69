/*
 * Sends requests through HttpHttp to a MockWebServer to check the parameters and headers added to
 * each call, and checks how HttpApiCallBack maps results and errors onto onSuccess and onApiFail.
 * The first test sets the static BASE_URL, builder and token, posts through both getApi forms and
 * then reads the two recorded requests. With https.proxyHost set, the post fails with code -99 and
 * the server's request count stays at two.
 */
package com.belrinia.networkzc.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHttpTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    /**
     * Turns each callback into a string so whole outcomes can be compared as one list.
     */
    static class Recorder extends HttpApiCallBack<JsonObject> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(JsonObject result) {
            events.add("ok " + result);
        }

        @Override
        public void onApiFail(int code, String desc) {
            events.add("fail " + code + " " + desc);
        }
    }

    private List<String> post(HttpApi api) {
        Recorder recorder = new Recorder();
        // The list is returned right after subscribe, so the assertions rely on the call finishing
        // on the subscribing thread.
        api.post(server.url("/p").toString(), Collections.<String, Object>emptyMap()).subscribe(recorder);
        return recorder.events;
    }

    @Test
    public void requestsCarryPublicParamsTokenAndPackageUnlessAProxyIsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpHttp.BASE_URL = server.url("").toString();
        HttpHttp.Builder builder = new HttpHttp.Builder();
        builder.channel = "ch1";
        // Supplies the oaid query value, seen as oa1 below.
        builder.oaidProxy = () -> "oa1";
        HttpHttp.build(app, builder);
        HttpHttp.token = "tk";
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        server.enqueue(new MockResponse().setBody("{\"a\":2}"));

        assertEquals("[ok {\"a\":1}]", post(HttpHttp.getApi()).toString());
        assertEquals("[ok {\"a\":2}]", post(HttpHttp.getApi(HttpApi.class)).toString());
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            HttpUrl url = request.getRequestUrl();
            assertEquals("tk", request.getHeader("token"));
            // The package name travels both as a header and as a query parameter.
            assertEquals("com.evtania.mnazc", request.getHeader("packageName"));
            assertEquals("com.evtania.mnazc", url.queryParameter("packageName"));
            // id is empty, hence the two spaces before versionCode 0.
            assertEquals("ch1 oa1 android  0", url.queryParameter("channel") + " " + url.queryParameter("oaid") + " "
                    + url.queryParameter("os") + " " + url.queryParameter("id") + " " + url.queryParameter("versionCode"));
            assertEquals("", url.queryParameter("imei"));
            // t must be non-empty and androidId present, even if empty.
            assertFalse(url.queryParameter("t").isEmpty() || url.queryParameter("androidId") == null);
        }

        System.setProperty("https.proxyHost", "127.0.0.1");
        try {
            assertEquals("[fail -99 网络错误]", post(HttpHttp.getApi()).toString());
        } finally {
            System.clearProperty("https.proxyHost");
        }
        // Still two, so the call made with the proxy set never reached the server.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void apiExceptionKeepsItsCodeAndDesc() {
        Recorder recorder = new Recorder();
        // An HttpApiException's code and desc reach onApiFail unchanged.
        Observable.<JsonObject>error(HttpApiException.build("/p", 7, "余额不足")).subscribe(recorder);
        assertEquals("[fail 7 余额不足]", recorder.events.toString());
    }
}
