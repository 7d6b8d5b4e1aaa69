/*
 * Drives a fresh AdvertActivityLifecycleImp with real Robolectric activities and stub feeds that
 * count their releases. The first test shows three things: a second feed put for the same activity
 * is ignored and never released; destroying an activity releases only its own ad; and the getter
 * without an activity then falls back to the ad left. The second test shows that this getter
 * follows the activity resumed last, not the activity given an ad last.
 */
package com.alnedex.advert.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.listener.FeedCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
public class AdvertActivityLifecycleImpTest {

    /**
     * Stub that only counts release calls.
     */
    static class CountingFeed implements IFeed {
        int released;

        @Override public void init(Activity activity, String adSlotId) { }
        @Override public void loadAd() { }
        @Override public boolean show(ViewGroup containerView, FeedCallBack feedCallBack) { return false; }
        @Override public void release() { released++; }
    }

    @Test
    public void destroyingAnActivityReleasesItsAdsAndTheLastLiveActivityServes() {
        // A new instance, not INSTANCE, so no ads from other tests are present.
        AdvertActivityLifecycleImp lifecycle = new AdvertActivityLifecycleImp();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Registered after both activities are resumed, so the outcome of the first test comes
        // from the order of the puts.
        first.get().getApplication().registerActivityLifecycleCallbacks(lifecycle);
        CountingFeed firstFeed = new CountingFeed();
        CountingFeed secondFeed = new CountingFeed();
        CountingFeed ignored = new CountingFeed();
        lifecycle.putFeedInstance(first.get(), firstFeed);
        lifecycle.putFeedInstance(second.get(), secondFeed);
        // A second feed for the first activity; the assertions below show that the first feed is
        // kept.
        lifecycle.putFeedInstance(first.get(), ignored);

        assertSame(secondFeed, lifecycle.getFeedInstance());
        assertSame(firstFeed, lifecycle.getFeedInstance(first.get()));

        second.destroy();
        assertEquals(1, secondFeed.released);
        assertNull(lifecycle.getFeedInstance(second.get()));
        assertSame(firstFeed, lifecycle.getFeedInstance());
        // The sum of 0 shows that neither the kept feed nor the ignored feed was released.
        assertEquals(0, firstFeed.released + ignored.released);
    }

    @Test
    public void theActivityBackInFrontServesItsOwnAdNotOneRegisteredLater() {
        AdvertActivityLifecycleImp lifecycle = new AdvertActivityLifecycleImp();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // Registered before the pauses and the resume below, so those events reach the lifecycle.
        first.get().getApplication().registerActivityLifecycleCallbacks(lifecycle);
        CountingFeed firstFeed = new CountingFeed();
        lifecycle.putFeedInstance(first.get(), firstFeed);
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        lifecycle.putFeedInstance(second.get(), new CountingFeed());
        second.pause();
        // first comes back to the front after second, which was given its feed later.
        first.resume();

        assertSame(firstFeed, lifecycle.getFeedInstance());
    }
}
