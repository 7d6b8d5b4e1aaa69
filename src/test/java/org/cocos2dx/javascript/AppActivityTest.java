/*
 * Launches the app's activity through AppLauncher and checks what startup prepares: GrowMore init
 * with reward and table loads already reported, the HTTP client aimed at a MockWebServer, and a
 * login request that opens an installed package. BASE_URL, the show flag and the load callback are
 * set before launch so the launch picks them up.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alnedex.advert.wrap.AdEvents;
import com.alnedex.advert.wrap.AdvertHelper;
import com.alnedex.advert.wrap.AdvertManager;
import com.belrinia.networkzc.http.HttpHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Lets the test send a request through the client the launch built.
     */
    interface Ping {
        @GET("ping")
        Observable<ResponseBody> ping();
    }

    @Test
    public void launchBuildsHttpWeChatAndPreloadsGroMoreAds() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("pong"));
        server.start();
        HttpHttp.BASE_URL = server.url("/").toString();
        AdvertManager.setShowAd(true);
        AdEvents events = new AdEvents();
        AdvertManager.setLoadCallBack(events);

        Activity activity = AppLauncher.launch();

        assertTrue(activity instanceof AppActivity);
        assertTrue(AdvertManager.isInitGrowMore());
        assertEquals("[rewardLoad, tableLoad]", events.events.toString());
        assertTrue(AdvertHelper.showRewardVideo(events));
        assertTrue(AdvertHelper.showTableVideo(events));

        HttpHttp.getApi(Ping.class).ping().blockingFirst();
        RecordedRequest request = server.takeRequest();
        assertEquals("com.evtania.mnazc", request.getHeader("packageName"));
        // The launch configures no oaid value, so the parameter is empty.
        assertEquals("", request.getRequestUrl().queryParameter("oaid"));
        server.shutdown();

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm lets requestLogin find it and start an
        // activity there.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        NetWorkHelper.requestLogin();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getPackage());
    }
}
