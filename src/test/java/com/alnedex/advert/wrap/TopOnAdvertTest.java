/*
 * Drives AdvertHelper's reward, table, feed, splash and banner calls under Robolectric and checks
 * the callback strings gathered in one AdEvents, which setUp installs as both the close and the
 * load callback of AdvertManager. Each test calls an init or show method, idles the main looper so
 * queued SDK callbacks run, then asserts on the recorded events, the container's child views or
 * the eCPM. AdvertManager's ad ids, callbacks and show flag are static, so setUp resets them
 * before every test. Two tests use reflection on private SDK fields to fire SDK callbacks or to
 * empty a loaded ad.
 */
package com.alnedex.advert.wrap;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alnedex.advert.wrap.manager.topon.RewardTOManager;
import com.alnedex.advert.wrap.manager.topon.TableTOManager;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdvertTest {
    /**
     * Holds callback strings in its events list, which the assertions compare in order.
     */
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = newActivity();
        container = (FrameLayout) activity.findViewById(android.R.id.content);
        AdvertManager.setShowAd(true);
        // All ids get the same non-empty value; the banner test later empties BANNER_AD_ID, and
        // this reset restores it for the next test.
        AdvertManager.REWARD_AD_ID = AdvertManager.TABLE_AD_ID = AdvertManager.FEED_AD_ID = "ad";
        AdvertManager.SPLASH_AD_ID = AdvertManager.BANNER_AD_ID = "ad";
        AdvertManager.setCloseCallBack(events);
        AdvertManager.setLoadCallBack(events);
        AdvertManager.initTopOn(activity.getApplication(), "app", "key", false);
    }

    private static Activity newActivity() {
        // setup() takes the activity through create, start and resume, so its content frame exists
        // for the ad views.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks already queued on the paused main looper; SDK load and play callbacks
        // arrive this way, so any assertion made before idle() sees the state from before the
        // load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoPlaysInOrderCountsClosesAndSendsFalseRewardWhenNoneCame() throws Exception {
        // The price the SDK's ad info reports; after loading, getRewardVideoEcpm returns it
        // unchanged (3.5 in, 3.5 out).
        ATAdInfo.price = 3.5;
        AdvertHelper.initRewardVideo(activity);
        // Init only starts the load, so this first show finds no ready ad, returns false and
        // records nothing.
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        assertEquals(3.5, AdvertHelper.getRewardVideoEcpm(), 0);
        assertTrue(AdvertHelper.showRewardVideo(events));
        idle();
        // Reward comes before complete, the close counter reads 1 after the first close, and the
        // trailing rewardLoad is the next load that closing starts.
        assertEquals(asList("rewardLoad", "show", "reward true", "complete", "rewardClose 1", "close",
                "rewardLoad"), events.events);

        // The viewer leaves the next ad before its reward: the SDK reports start and close only.
        events.events.clear();
        // The manager keeps the SDK ad in rewardVideoAd; that ad's private listener is the
        // callback the manager registered, so calling it fires SDK events directly.
        ATRewardVideoAd ad = ((RewardTOManager) AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance()).rewardVideoAd;
        Field field = ATRewardVideoAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        ATRewardVideoListener sdk = (ATRewardVideoListener) field.get(ad);
        sdk.onRewardedVideoAdPlayStart(new ATAdInfo());
        sdk.onRewardedVideoAdClosed(new ATAdInfo());
        // With no reward callback the close still reports reward false before the close, and the
        // counter reads 2 for this second close.
        assertEquals(asList("show", "reward false", "rewardClose 2", "close"), events.events);
    }

    @Test
    public void rewardVideoReleasedWhileLoadingIgnoresTheLoad() {
        // Its own activity, so it can be destroyed while the load it started is still queued.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        AdvertHelper.initRewardVideo(controller.get());
        controller.destroy();
        idle();
        // Destroying before idle() means the queued load result must record no event at all.
        assertEquals(asList(), events.events);
    }

    @Test
    public void videosThatExpireBeforeTheyShowLoadAgain() throws Exception {
        AdvertHelper.initRewardVideo(activity);
        AdvertHelper.initTableVideo(activity);
        idle();
        // Both loaded ads expire in the SDK, so they are no longer ready.
        Field ready = ATFullScreenAd.class.getDeclaredField("readyAd");
        ready.setAccessible(true);
        ready.set(((RewardTOManager) AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance()).rewardVideoAd, null);
        ready.set(((TableTOManager) AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance()).mInterstitialVideoAd, null);
        // These shows find no ready ad and return false; the true results after idle() show that
        // they also started a new load.
        assertFalse(AdvertHelper.showRewardVideo(events));
        assertFalse(AdvertHelper.showTableVideo(events));
        idle();
        assertTrue(AdvertHelper.showRewardVideo(events));
        assertTrue(AdvertHelper.showTableVideo(events));
    }

    @Test
    public void tableVideoShowsOnceLoadedAndCountsCloses() {
        // Here the reported price is 7, so getTableVideoEcpm must return 7.
        ATAdInfo.price = 7;
        AdvertHelper.initTableVideo(activity);
        idle();
        assertEquals(7, AdvertHelper.getTableVideoEcpm(), 0);
        assertTrue(AdvertHelper.showTableVideo(events));
        idle();
        // Unlike the reward sequence there is no reward event; the first close reads tableClose 1
        // and is followed by a new load.
        assertEquals(asList("tableLoad", "show", "complete", "tableClose 1", "close", "tableLoad"),
                events.events);
    }

    @Test
    public void feedPutsTheRenderedViewIntoTheContainer() {
        AdvertHelper.initFeed(activity);
        assertFalse(AdvertHelper.showFeed(container, events));
        idle();
        // Rendering happens only during idle(), so the earlier show returned false and only
        // feedRender is recorded.
        assertEquals(asList("feedRender"), events.events);
        assertTrue(AdvertHelper.showFeed(container, events));
        assertEquals(1, container.getChildCount());
        // A click on the inserted view must reach the listener as feedClick.
        container.getChildAt(0).performClick();
        assertEquals(asList("feedRender", "feedClick"), events.events);
        // The shown view is used up until the next one renders.
        assertFalse(AdvertHelper.showFeed(new FrameLayout(activity), events));
    }

    @Test
    public void splashShowsInTheContainerOnceLoadedThenDismisses() {
        // The splash is not added right away; the container stays empty until the looper runs the
        // load.
        AdvertHelper.showSplash(activity, container, events);
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(asList("splashShow"), events.events);
        // idleFor moves the main looper clock five seconds ahead and runs delayed tasks; by then
        // the splash has been removed and dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertEquals(asList("splashShow", "splashDismiss"), events.events);
    }

    @Test
    public void bannerIsAddedAndShownAndAFailedLoadEmptiesTheContainer() {
        AdvertHelper.showBanner(activity, container, events);
        idle();
        assertTrue(container.getChildAt(0) instanceof ATBannerView);
        assertEquals(asList("bannerShow"), events.events);

        // An empty banner id makes the load fail; setUp restores the id for later tests.
        AdvertManager.BANNER_AD_ID = "";
        Activity other = newActivity();
        FrameLayout otherContainer = (FrameLayout) other.findViewById(android.R.id.content);
        // A child that exists beforehand shows the failure path empties the container instead of
        // only not adding a view.
        otherContainer.addView(new FrameLayout(other));
        AdvertHelper.showBanner(other, otherContainer, events);
        idle();
        // Index 1 because the first banner's bannerShow is still in the list; the string joins the
        // error code and message.
        assertEquals("bannerError 3001 placement id is empty", events.events.get(1));
        assertEquals(0, otherContainer.getChildCount());
    }

    @Test
    public void bannerShownAgainReplacesTheLastAndGoesWithItsActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout box = (FrameLayout) controller.get().findViewById(android.R.id.content);
        AdvertHelper.showBanner(controller.get(), box, events);
        idle();
        // A second show on the same container must replace the first banner, not add a second one.
        AdvertHelper.showBanner(controller.get(), box, events);
        idle();
        assertEquals(1, box.getChildCount());
        // Destroying the activity must also remove the banner from its container.
        controller.destroy();
        assertEquals(0, box.getChildCount());
    }
}
