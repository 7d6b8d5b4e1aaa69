/*
 * Each test sets the slot id and the stub eCPM it needs. start() then switches ads on, routes
 * close and load callbacks into one AdEvents recorder, initializes the DoNews path and puts a
 * FrameLayout into a fresh activity. SDK results arrive through the main looper, so the event
 * lists are asserted after idle(); each list pins the order of load, show, reward, complete, close
 * count, close and the reload that follows.
 */
package com.alnedex.advert.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.donews.ads.mediation.v2.api.DoNewsAdNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The DoNews jobs through AdvertManager.initDN and AdvertHelper, on a 1080x2340 px screen at density 3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DoNewsAdvertTest {
    private final AdEvents events = new AdEvents();
    private ActivityController<Activity> controller;
    private Activity activity;
    private FrameLayout container;

    private void start() {
        // With ads on, AdvertHelper goes to the SDK instead of answering itself, as it does in the
        // ads-off GroMore test.
        AdvertManager.setShowAd(true);
        AdvertManager.setCloseCallBack(events);
        AdvertManager.setLoadCallBack(events);
        AdvertManager.initDN(RuntimeEnvironment.getApplication(), "dn-app");
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
        // The container is attached as content, so views the SDK adds and removes can be counted.
        activity.setContentView(container);
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the SDK callbacks land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoShowsToTheEndCountsTheCloseAndLoadsTheNext() {
        AdvertManager.REWARD_AD_ID = "reward";
        // Read back at the end through getRewardVideoEcpm unchanged: 12.5 in, 12.5 out.
        DoNewsAdNative.ECPM = 12.5;
        start();
        AdvertHelper.initRewardVideo(activity);
        idle();
        // True only because the idle above let the init load finish.
        assertTrue(AdvertHelper.showRewardVideo(events));
        idle();
        // The close count reaches the CloseCallBack before the show callback's close, and a new
        // load follows the close.
        assertEquals(Arrays.asList("rewardLoad", "show", "reward true", "complete", "rewardClose 1", "close",
                "rewardLoad"), events.events);
        assertEquals(12.5, AdvertHelper.getRewardVideoEcpm(), 0);
    }

    @Test
    public void rewardVideoNotReadyIsFalseAndLoadsAgain() {
        AdvertManager.REWARD_AD_ID = "";
        start();
        AdvertHelper.initRewardVideo(activity);
        idle();
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        // The new load fails again (no ad id), through the SDK's error callback.
        assertEquals(Arrays.asList("error 10001 position id is empty"), events.events);
    }

    @Test
    public void tableVideoShownFromItsLoadCallbackShowsAndCountsTheClose() {
        AdvertManager.TABLE_AD_ID = "table";
        DoNewsAdNative.ECPM = 7;
        // Shows the table video from inside its first load callback, to check that a show made
        // during that callback works.
        AdEvents showOnLoad = new AdEvents() {
            @Override
            public void onTableVideoLoad() {
                super.onTableVideoLoad();
                // size is 1 only on the first load, right after super added "tableLoad", so the
                // reload after the close shows nothing.
                if (events.size() == 1) events.add("shown " + AdvertHelper.showTableVideo(this));
            }
        };
        start();
        AdvertManager.setCloseCallBack(showOnLoad);
        // Replaces the recorder that start() installed, so load and close events now reach
        // showOnLoad.
        AdvertManager.setLoadCallBack(showOnLoad);
        AdvertHelper.initTableVideo(activity);
        idle();
        // "shown true" precedes "show": showTableVideo returns first, and the show callbacks come
        // later through the looper.
        assertEquals(Arrays.asList("tableLoad", "shown true", "show", "complete", "tableClose 1", "close",
                "tableLoad"), showOnLoad.events);
        assertEquals(7, AdvertHelper.getTableVideoEcpm(), 0);
    }

    @Test
    public void tableVideoWhoseShowFailsIsNotShownAgainButLoadedAfresh() throws Exception {
        AdvertManager.TABLE_AD_ID = "table";
        start();
        AdvertHelper.initTableVideo(activity);
        idle();
        // The loaded ad goes stale in the SDK, so showing it fails.
        Field nativeAd = AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance().getClass().getDeclaredField("doNewsAdNative");
        nativeAd.setAccessible(true);
        Field ready = DoNewsAdNative.class.getDeclaredField("fullReady");
        ready.setAccessible(true);
        // Clears the stub's ready flag while the wrapper still holds the ad as loaded.
        ready.set(nativeAd.get(AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance()), false);
        // The wrapper still returns true; the failure comes back later as error 10002.
        assertTrue(AdvertHelper.showTableVideo(events));
        idle();
        // Now false, and one fresh load is reported afterward, so the failed ad is not offered
        // again.
        assertFalse(AdvertHelper.showTableVideo(events));
        idle();
        assertEquals(Arrays.asList("tableLoad", "error 10002 no ad is ready", "tableLoad"), events.events);
    }

    @Test
    public void tableVideoClosingAfterItsActivityIsDestroyedLoadsNoMore() {
        AdvertManager.TABLE_AD_ID = "table";
        start();
        AdvertHelper.initTableVideo(activity);
        idle();
        assertTrue(AdvertHelper.showTableVideo(events));
        // Destroyed while the ad is showing: after idle, no show, close or reload is recorded.
        controller.destroy();
        idle();
        assertEquals(Arrays.asList("tableLoad"), events.events);
    }

    @Test
    public void feedShownFromItsRenderCallbackGoesIntoTheContainer() {
        AdvertManager.FEED_AD_ID = "feed";
        start();
        AdEvents showOnRender = new AdEvents() {
            @Override
            public void onFeedRenderSuccess() {
                super.onFeedRenderSuccess();
                // feedShow lands in the list before "shown true", so showFeed reports the show
                // before it returns.
                if (events.size() == 1) events.add("shown " + AdvertHelper.showFeed(container, this));
            }
        };
        AdvertHelper.initFeed(activity);
        // False before any render; by the end the list holds three renders in all.
        assertFalse(AdvertHelper.showFeed(container, showOnRender));
        idle();
        assertEquals(Arrays.asList("feedRender", "feedShow", "shown true", "feedRender", "feedRender"),
                showOnRender.events);
        // One child even though renders came later, so a render alone adds nothing to the
        // container.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void feedIsFalseUntilLoadedThenGoesIntoTheContainerAtScreenWidth() {
        AdvertManager.FEED_AD_ID = "feed";
        start();
        AdvertHelper.initFeed(activity);
        // False until the load renders on the next idle.
        assertFalse(AdvertHelper.showFeed(container, events));
        idle();
        assertTrue(AdvertHelper.showFeed(container, events));
        assertEquals(1, container.getChildCount());
        // 1080 px is 360 dp: the view asked for is 360 dp wide, 1080 px.
        assertEquals(1080, container.getChildAt(0).getLayoutParams().width);
        // The load from init and the one the false show started both render; the view shows once put in.
        assertEquals(Arrays.asList("feedRender", "feedRender", "feedShow"), events.events);
    }

    @Test
    public void splashShowsInTheContainerThenItsDismissalIsSkipAndDismiss() {
        AdvertManager.SPLASH_AD_ID = "splash";
        start();
        AdEvents splash = new AdEvents() {
            @Override
            public void onSplashShow() {
                // Records the child count at show time; "in 1" means the splash view is already in
                // the container.
                events.add("splashShow in " + container.getChildCount());
            }
        };
        AdvertHelper.showSplash(activity, container, splash);
        idle();
        // No click here: dismissal is reported as a skip followed by a dismiss.
        assertEquals(Arrays.asList("splashShow in 1", "splashSkip", "splashDismiss"), splash.events);
        // Dismissal takes the splash view back out of the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerGoesIntoTheContainerAtScreenWidthAndEmptyIdFails() {
        AdvertManager.BANNER_AD_ID = "banner";
        start();
        AdvertHelper.showBanner(activity, container, events);
        idle();
        assertEquals(Arrays.asList("bannerShow"), events.events);
        // 1080 px is the full screen width, which is 360 dp at density 3.
        assertEquals(1080, container.getChildAt(0).getLayoutParams().width);

        // A null id fails with the same "position id is empty" error that an empty id gives.
        AdvertManager.BANNER_AD_ID = null;
        // start() again builds a new activity and container but keeps the same recorder, so the
        // error is its second entry.
        start();
        AdvertHelper.showBanner(activity, container, events);
        idle();
        assertEquals("bannerError 10001 position id is empty", events.events.get(1));
        assertEquals(0, container.getChildCount());
    }
}
