/*
 * setUp switches ads on, sets a slot id for each ad type, routes load and close callbacks into one
 * AdEvents recorder, initializes GroMore and fixes the stub eCPM. SDK results arrive through the
 * main looper, so tests call idle() between a load and the show that needs it. The recorded lists
 * pin callback order, the running close count and the reload after each close. Other tests expire
 * loaded ads, switch ads off or destroy the activity.
 */
package com.alnedex.advert.wrap;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.bytedance.msdk.api.v2.ad.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrowMoreAdvertTest {
    private final AdEvents events = new AdEvents();
    /**
     * Built per test instance, so each test gets its own activity and container.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final FrameLayout container = new FrameLayout(activity);

    @Before
    public void setUp() {
        activity.setContentView(container);
        AdvertManager.setShowAd(true);
        AdvertManager.REWARD_AD_ID = "reward";
        AdvertManager.TABLE_AD_ID = "table";
        AdvertManager.FEED_AD_ID = "feed";
        AdvertManager.SPLASH_AD_ID = "splash";
        AdvertManager.BANNER_AD_ID = "banner";
        AdvertManager.setLoadCallBack(events);
        AdvertManager.setCloseCallBack(events);
        AdvertManager.initGrowMore(activity.getApplication(), "app id", "app", false);
        // The wrapper reports 250 as 2.5, as the eCPM assertions below show.
        GMAdEcpmInfo.ecpm = 250;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoShowsOnceReadyCountsClosesAndLoadsTheNext() {
        AdvertHelper.initRewardVideo(activity);
        // False: the init load only completes on the next idle.
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        assertEquals(asList("rewardLoad"), events.events);
        assertTrue(AdvertHelper.showRewardVideo(events));
        idle();
        assertTrue(AdvertHelper.showRewardVideo(events));
        idle();
        // The close count goes 1 then 2 across two shows, and each close is followed by a new
        // load.
        assertEquals(asList("rewardLoad", "show", "reward true", "complete", "rewardClose 1", "close", "rewardLoad",
                "show", "reward true", "complete", "rewardClose 2", "close", "rewardLoad"), events.events);
        assertEquals(2.5, AdvertHelper.getRewardVideoEcpm(), 0);
    }

    /** Plays the SDK dropping a loaded ad (it expires), so the ad held in the given field is no longer ready. */
    private static void expire(Object wrapper, String field) throws Exception {
        // Reflection on a private field by name; renaming the wrapper's field breaks the tests
        // that use it.
        Field f = wrapper.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((GMBaseAd<?>) f.get(wrapper)).destroy();
    }

    @Test
    public void videosThatExpireBeforeTheirShowAreLoadedAgain() throws Exception {
        AdvertHelper.initRewardVideo(activity);
        AdvertHelper.initTableVideo(activity);
        idle();
        // The reward wrapper holds its ad in loadingGmRewardAd, the table wrapper in
        // interstitialFullAd.
        expire(AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(activity), "loadingGmRewardAd");
        expire(AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance(activity), "interstitialFullAd");
        // Both are false once their ads are destroyed; the idle below brings fresh ads that show.
        assertFalse(AdvertHelper.showRewardVideo(events));
        assertFalse(AdvertHelper.showTableVideo(events));
        idle();
        assertTrue(AdvertHelper.showRewardVideo(events));
        assertTrue(AdvertHelper.showTableVideo(events));
    }

    @Test
    public void anEmptyRewardIdFailsTheLoadAndTheShowHearsTheError() {
        // An empty id fails the load with the stub's error 40006.
        AdvertManager.REWARD_AD_ID = "";
        AdvertHelper.initRewardVideo(activity);
        idle();
        assertFalse(AdvertHelper.showRewardVideo(events));
        idle();
        // The failure of the init load records nothing; the error reaches the callback passed to
        // show.
        assertEquals(asList("error 40006 ad unit id is empty"), events.events);
    }

    @Test
    public void tableVideoShowsAndCountsCloses() {
        AdvertHelper.initTableVideo(activity);
        idle();
        assertTrue(AdvertHelper.showTableVideo(events));
        idle();
        assertTrue(AdvertHelper.showTableVideo(events));
        idle();
        // Table videos record no reward entry; their closes are counted 1 and then 2.
        assertEquals(asList("tableLoad", "show", "complete", "tableClose 1", "close", "tableLoad",
                "show", "complete", "tableClose 2", "close", "tableLoad"), events.events);
        assertEquals(2.5, AdvertHelper.getTableVideoEcpm(), 0);
    }

    @Test
    public void feedPutsTheRenderedViewIntoTheContainer() {
        AdvertHelper.initFeed(activity);
        assertFalse(AdvertHelper.showFeed(container, events));
        idle();
        // The false show placed nothing in the container, even after the render.
        assertEquals(0, container.getChildCount());
        assertTrue(AdvertHelper.showFeed(container, events));
        assertEquals(1, container.getChildCount());
        assertEquals(asList("feedRender", "feedRender", "feedShow"), events.events);
    }

    @Test
    public void feedShownAgainOnRenderAfterAFalseShowPutsTheRenderedViewIn() {
        List<Boolean> shows = new ArrayList<>();
        // Does not call super, so no events are recorded; it only shows the feed once, on the
        // first render.
        AdEvents retry = new AdEvents() {
            @Override public void onFeedRenderSuccess() {
                if (shows.isEmpty()) shows.add(AdvertHelper.showFeed(container, this));
            }
        };
        AdvertHelper.initFeed(activity);
        assertFalse(AdvertHelper.showFeed(container, retry));
        idle();
        // The show made inside the render callback returns true.
        assertEquals(asList(true), shows);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashShowsInTheContainerThenIsDismissed() {
        AdvertHelper.showSplash(activity, container, events);
        idle();
        // The splash view stays after dismissal, unlike the DoNews path, where it is removed.
        assertEquals(1, container.getChildCount());
        // Dismissal comes without a skip here.
        assertEquals(asList("splashShow", "splashDismiss"), events.events);
    }

    @Test
    public void bannerPutsItsViewIntoTheContainerAndReportsShow() {
        AdvertHelper.showBanner(activity, container, events);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(asList("bannerShow"), events.events);
    }

    @Test
    public void withAdsOffShowsAnswerWithoutTheSdk() {
        // Switched off after setUp, so none of the calls below reaches the SDK.
        AdvertManager.setShowAd(false);
        assertTrue(AdvertHelper.showRewardVideo(events));
        assertTrue(AdvertHelper.showTableVideo(events));
        assertTrue(AdvertHelper.showFeed(container, events));
        AdvertHelper.showSplash(activity, container, events);
        AdvertHelper.showBanner(activity, container, events);
        idle();
        // Each video gives show then close, with no reward, complete or close count; the feed
        // gives show before render; the splash gives show then skip; the banner gives nothing.
        assertEquals(asList("show", "close", "show", "close", "feedShow", "feedRender", "splashShow", "splashSkip"),
                events.events);
        // None of them added a view.
        assertEquals(0, container.getChildCount());
        // eCPM is 0 with ads off, not the 2.5 the stub gives.
        assertEquals(0, AdvertHelper.getRewardVideoEcpm(), 0);
        assertEquals(0, AdvertHelper.getTableVideoEcpm(), 0);
    }

    @Test
    public void destroyingTheActivityReleasesItsAdsAndANewActivityGetsNewOnes() {
        AdvertHelper.initRewardVideo(activity);
        IRewardVideo first = AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(activity);
        // The activity is destroyed before idle, so the pending load reports nothing.
        controller.destroy();
        idle();
        // The instance for the destroyed activity is gone.
        assertNull(AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(activity));
        assertEquals(Collections.emptyList(), events.events);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertHelper.initRewardVideo(next);
        idle();
        assertNotNull(AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(next));
        // A new activity gets a new instance rather than the released one.
        assertNotSame(first, AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(next));
        assertTrue(AdvertHelper.showRewardVideo(events));
        idle();
        // The first close in this test counts as 1.
        assertEquals(asList("rewardLoad", "show", "reward true", "complete", "rewardClose 1", "close", "rewardLoad"),
                events.events);
    }
}
