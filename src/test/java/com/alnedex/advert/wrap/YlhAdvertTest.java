/*
 * Checks the same AdvertHelper calls with the YLH SDK initialised instead, comparing event order,
 * scaled eCPM values and container contents. initYlh sets a fresh FrameLayout as the activity's
 * content, installs one AdEvents as both callbacks, gives each ad kind its own id and sets the
 * SDK's reported eCPM level, then idles so queued init work finishes. Each test calls AdvertHelper
 * or a manager from AdvertActivityLifecycleImp, idles the main looper to deliver SDK callbacks,
 * and compares the recorded strings.
 */
package com.alnedex.advert.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YlhAdvertTest {
    private Activity activity;
    private FrameLayout container;
    private final AdEvents events = new AdEvents();

    @Before
    public void initYlh() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdvertManager.initYLH(activity.getApplication(), "ylh-app");
        AdvertManager.setShowAd(true);
        AdvertManager.setCloseCallBack(events);
        AdvertManager.setLoadCallBack(events);
        AdvertManager.REWARD_AD_ID = "reward";
        AdvertManager.TABLE_AD_ID = "table";
        AdvertManager.FEED_AD_ID = "feed";
        AdvertManager.SPLASH_AD_ID = "splash";
        AdvertManager.BANNER_AD_ID = "banner";
        // The raw eCPM level the SDK reports; the assertions show the wrapper divides it by 100,
        // so 1500 gives 15.0 for reward and 800 gives 8.0 for table.
        GDTAdSdk.ECPM_LEVEL = 1500;
        // Lets work queued during init run before any test starts.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEvents(String... expected) {
        // Compares the whole recorded sequence, order included.
        assertEquals(Arrays.asList(expected), events.events);
    }

    @Test
    public void rewardVideoShowsOnceThenRewardsAndCountsTheClose() {
        AdvertHelper.initRewardVideo(activity);
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        assertTrue(AdvertHelper.showRewardVideo(events));
        // Right after a successful show the ad is used up, so a second show returns false before
        // the close starts the next load.
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        // Here complete comes before reward, the reverse of the order the other SDK produces.
        assertEvents("rewardLoad", "show", "complete", "reward true", "rewardClose 1", "close", "rewardLoad");
        assertEquals(15.0, AdvertHelper.getRewardVideoEcpm(), 0);
    }

    @Test
    public void rewardVideoWithoutAdIdReportsTheSdkError() {
        AdvertManager.REWARD_AD_ID = "";
        AdvertHelper.initRewardVideo(activity);
        idle();
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        // The load error appears only after a show was attempted and the looper idled; the string
        // carries the SDK's code and message.
        assertEvents("error 4001 ad id is empty");
    }

    @Test
    public void videosLoadAgainWhenInitFollowsRelease() {
        AdvertHelper.initRewardVideo(activity);
        AdvertHelper.initTableVideo(activity);
        idle();
        IRewardVideo reward = AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(activity);
        ITableVideo table = AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance(activity);
        // release drops the loaded ads; calling init again on the same objects, with null as the
        // third argument, must start new loads so the shows succeed.
        reward.release();
        table.release();
        reward.init(activity, "reward", null);
        table.init(activity, "table", null);
        idle();
        assertTrue(reward.showAd(events));
        assertTrue(table.showAd(events));
    }

    @Test
    public void rewardVideoClosingAfterItsActivityIsDestroyedIsIgnored() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        AdvertHelper.initRewardVideo(host.get());
        idle();
        assertTrue(AdvertHelper.showRewardVideo(events));
        // Destroying the host while the ad is showing means its later close is dropped, so nothing
        // follows the first rewardLoad.
        host.destroy();
        idle();
        assertEvents("rewardLoad");
    }

    @Test
    public void tableVideoShowsOnceValidAndCountsTheClose() {
        GDTAdSdk.ECPM_LEVEL = 800;
        AdvertHelper.initTableVideo(activity);
        assertFalse(AdvertHelper.showTableVideo(events));
        idle();
        assertTrue(AdvertHelper.showTableVideo(events));
        idle();
        // No reward or complete event here; the first close reads tableClose 1, then a new load
        // follows.
        assertEvents("tableLoad", "show", "tableClose 1", "close", "tableLoad");
        assertEquals(8.0, AdvertHelper.getTableVideoEcpm(), 0);
    }

    @Test
    public void feedPutsTheRenderedViewIntoTheContainer() {
        AdvertHelper.initFeed(activity);
        assertFalse(AdvertHelper.showFeed(container, events));
        idle();
        // A placeholder that showFeed must replace, leaving the rendered NativeExpressADView as
        // the only child.
        container.addView(new View(activity));
        assertTrue(AdvertHelper.showFeed(container, events));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        idle();
        // The second feedRender comes after the shown view was used, when the next feed renders on
        // idle().
        assertEvents("feedRender", "feedShow", "feedRender");
    }

    @Test
    public void splashShowsInTheContainerAndItsDismissalIsSkipThenDismiss() {
        AdvertHelper.showSplash(activity, container, events);
        idle();
        assertEquals(1, container.getChildCount());
        assertEvents("splashShow");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        // Dismissal reports splashSkip before splashDismiss, whereas the other SDK's splash only
        // reports splashDismiss.
        assertEvents("splashShow", "splashSkip", "splashDismiss");
    }

    @Test
    public void bannerReplacesTheContainerContentAndReportsOpenedThenShow() {
        // A placeholder that the banner must replace.
        container.addView(new View(activity));
        AdvertHelper.showBanner(activity, container, events);
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
        // bannerOpened is reported before bannerShow.
        assertEvents("bannerOpened", "bannerShow");
    }
}
