/*
 * Exercises NetWorkHelper's login, JSON request, connectivity, install and toast paths under
 * Robolectric against a MockWebServer rule. setUp points HttpHttp at the server and builds it
 * before each test. Each test then calls the helper and checks the recorded HTTP request along
 * with the scripts handed to the JavaScript side, which are read back from log entries under the
 * bridge's tag. WeChat is simulated by registering its package and by starting WXEntryActivity
 * with an error code and an auth code. Persisted results are checked through SPUtils and static
 * fields.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.alnedex.advert.wrap.manager.growmore.RewardGMManager;
import com.belrinia.networkzc.http.HttpHttp;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.evtania.mnazc.wxapi.WXEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetWorkHelperTest {
    /**
     * As a rule, the server starts before each test and shuts down after it, so queued responses
     * and recorded requests never carry over between tests.
     */
    @Rule
    public MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HttpHttp.BASE_URL = server.url("").toString().replaceAll("/$", "");
        HttpHttp.Builder builder = new HttpHttp.Builder();
        builder.oaidProxy = () -> "";
        HttpHttp.build(app, builder);
        WXUtils.init(app);
    }

    /** Idles the main looper until JS has been sent n scripts, and gives them. */
    private static List<String> js(int n) throws InterruptedException {
        // Polls up to 500 rounds with 10 ms sleeps, roughly five seconds. Answers can come back
        // from another thread, and anything they post to the main looper runs only when the looper
        // is idled.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The list is rebuilt from the whole log each round, so it holds every script sent
            // during the test, oldest first. Callers index it cumulatively: js(2).get(1) is the
            // second script.
            List<String> scripts = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
                scripts.add(item.msg);
            }
            if (scripts.size() >= n) {
                return scripts;
            }
            Thread.sleep(10);
        }
        fail("JS got fewer than " + n + " scripts");
        // Never reached, because fail throws AssertionError.
        return null;
    }

    /** WeChat answers by starting WXEntryActivity. */
    private WXEntryActivity weChatAnswers(int errCode, String code) {
        Intent intent = new Intent(app, WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_CODE, code);
        // Only create() runs. The tests expect the reply to be handled, and the activity finished,
        // by the end of it.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        // A package with this name is enough for the helper to treat WeChat as installed. Without
        // it, requestLogin only shows a toast.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private String toast() {
        // Idling comes first because the toast may be posted to the main looper instead of shown
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void weChatLoginPostsTheCodeAndKeepsTokenAndUid() throws Exception {
        installWeChat();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"token\":\"tk1\",\"gameUser\":{\"id\":42}}}"));
        NetWorkHelper.requestLogin();
        // The login should start an activity inside the WeChat package.
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, shadowOf(app).getNextStartedActivity().getPackage());

        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, "c0de").isFinishing());
        // takeRequest returns null on timeout, which would fail the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /advertisement/api/game/login", request.getMethod() + " " + request.getRequestUrl().encodedPath());
        assertEquals("{\"code\":\"c0de\"}", request.getBody().readUtf8());
        // Two scripts arrive: loginState() first, then getData with the server's JSON plus
        // "tag":"login", escaped a second time as a JS string literal.
        List<String> scripts = js(2);
        assertEquals("cc[\"Java\"].loginState()", scripts.get(0));
        assertEquals("cc[\"Java\"].getData(\"{\\\"code\\\":0,\\\"data\\\":{\\\"token\\\":\\\"tk1\\\",\\\"gameUser\\\":{\\\"id\\\":42}},\\\"tag\\\":\\\"login\\\"}\")",
                scripts.get(1));
        assertEquals("tk1", HttpHttp.token);
        assertEquals("tk1", SPUtils.getInstance().getString("token"));
        assertEquals("42", SPUtils.getInstance().getString("uid"));
        // The numeric id 42 is stored as the string "42" everywhere.
        assertEquals("42", RewardGMManager.uid);
        assertEquals("42", GMMediationAdSdk.getUserInfoForSegment().getUserId());
    }

    @Test
    public void loginRefusedCancelledOrWithoutWeChat() throws Exception {
        NetWorkHelper.requestLogin();
        assertEquals("微信未安装！", toast());

        installWeChat();
        NetWorkHelper.requestLogin();
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("用户取消了授权", toast());
        // The reset makes the next check prove that the auth-denied reply showed its own toast.
        ShadowToast.reset();
        NetWorkHelper.requestLogin();
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("用户取消了授权", toast());

        HttpHttp.token = "old";
        SPUtils.getInstance().put("token", "old");
        server.enqueue(new MockResponse().setBody("{\"code\":401}"));
        NetWorkHelper.request(HttpHttp.BASE_URL + "/login", "{}", "login");
        // Waiting for the JS answer ensures the 401 has been handled before the stored token is
        // checked.
        js(1);
        assertEquals("", HttpHttp.token);
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void requestPostsTheJsonAndAnswersJsWithTheTag() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"a\\\"b\\\\c\"}"));
        NetWorkHelper.request(server.url("/api/x").toString(), "{\"n\":1,\"s\":\"q\\\"\"}", "t1");
        // The bodies are compared parsed, so key order and spacing don't matter.
        assertEquals(JsonParser.parseString("{\"n\":1,\"s\":\"q\\\"\"}"),
                JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()));
        // The JSON text a\"b\\c is escaped again, giving a\\\"b\\\\c inside the script.
        assertEquals("cc[\"Java\"].getData(\"{\\\"code\\\":0,\\\"msg\\\":\\\"a\\\\\\\"b\\\\\\\\c\\\",\\\"tag\\\":\\\"t1\\\"}\")",
                js(1).get(0));

        server.enqueue(new MockResponse().setResponseCode(500));
        NetWorkHelper.request(server.url("/api/x").toString(), "not json", "t2");
        // Because the body is not JSON, {} is sent instead.
        assertEquals("{}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // Index 1, because t1's script is still in the log. The 500 answer still reaches JS with
        // the tag and code 666.
        String failed = js(2).get(1);
        assertTrue(failed, failed.contains("\\\"tag\\\":\\\"t2\\\",\\\"code\\\":666"));

        server.enqueue(new MockResponse().setBody("{}"));
        NetWorkHelper.request(server.url("/api/x").toString(), "", "t3");
        assertEquals("{}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
    }

    @Test
    public void isNetWorkEnableTellsJsTheConnectivity() throws Exception {
        NetWorkHelper.isNetWorkEnable();
        // The default shadow network is connected. The result is passed as a quoted string, not as
        // a JS boolean.
        assertEquals("cc[\"Java\"].getIsNetWorkEnable(\"true\")", js(1).get(0));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetWorkHelper.isNetWorkEnable();
        assertEquals("cc[\"Java\"].getIsNetWorkEnable(\"false\")", js(2).get(1));
    }

    @Test
    public void installApkStartsThePackageInstaller() {
        NetWorkHelper.installApk("/sdcard/game.apk");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("file:///sdcard/game.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void newToastUtilsShowsTheText() {
        NetWorkHelper.newToastUtils("你好");
        assertEquals("你好", toast());
    }
}
