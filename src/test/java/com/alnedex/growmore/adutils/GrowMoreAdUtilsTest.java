/*
 * Tests the V2 GrowMore managers and BannerManage directly, without AdvertHelper, by handing them
 * dynamic-proxy listeners that log calls into one events list. Constructing a video manager starts
 * its load at once, so load callbacks arrive on the first idle of the main looper, and showAd
 * returns false before that. The tests check that show callbacks and the loads that follow them
 * arrive in order, that a load error surfaces only through a show listener, and how the feed
 * manager gives its rendered view to a container.
 */
package com.alnedex.growmore.adutils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alnedex.growmore.view.AdManageInterface;
import com.alnedex.growmore.view.BannerInterface;
import com.alnedex.growmore.view.FeedAdInterface;
import com.alnedex.growmore.view.FullVideoManageInterface;
import com.alnedex.growmore.view.GrowMoreVideoLoadInterface;
import com.alnedex.growmore.view.InterstitialVideoManageInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrowMoreAdUtilsTest {
    /**
     * Shared by every recorder in a test, so the list shows how calls from different listeners
     * interleave.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Records every call on the interface as its name, with its arguments unless a view is passed. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // For example adReward(true) logs adReward[true], while a call with no arguments or
            // with a View first logs only its name.
            boolean plain = args == null || args[0] instanceof View;
            events.add(method.getName() + (plain ? "" : Arrays.toString(args)));
            return null;
        });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoHelpersLoadAtOnceShowReadyAdsAndLoadTheNextAfterClose() {
        GrowMoreVideoLoadInterface load = recorder(GrowMoreVideoLoadInterface.class);
        AdRewardManageV2 reward = new AdRewardManageV2(activity, "reward", load);
        FullVideoManageV2 full = new FullVideoManageV2(activity, "full", load);
        InterstitialVideoManageV2 interstitial = new InterstitialVideoManageV2(activity, "interstitial", load);
        // Only the reward manager is tried early; it returns false because construction has only
        // begun loading.
        assertFalse(reward.showAd(recorder(AdManageInterface.class)));
        idle();
        // One onVideoLoad per manager, all three going to the same load listener.
        assertEquals(asList("onVideoLoad", "onVideoLoad", "onVideoLoad"), events);

        events.clear();
        assertTrue(reward.showAd(recorder(AdManageInterface.class)));
        assertTrue(full.showAd(recorder(FullVideoManageInterface.class)));
        assertTrue(interstitial.showAd(recorder(InterstitialVideoManageInterface.class)));
        idle();
        // The events of all three shows come before any of the three new loads, which follow the
        // closes on the next idle.
        assertEquals(asList("adShow", "adReward[true]", "adComplete", "adClose",
                "onFullVideoAdShow", "onFullVideoComplete", "onFullVideoAdClosed",
                "onInterstitialVideoAdShow", "onInterstitialVideoComplete", "onInterstitialVideoAdClosed",
                "onVideoLoad", "onVideoLoad", "onVideoLoad"), events);
    }

    @Test
    public void rewardLoadErrorsReachOnlyTheListenerOfAShow() {
        // An empty unit id makes the load fail.
        AdRewardManageV2 reward = new AdRewardManageV2(activity, "", recorder(GrowMoreVideoLoadInterface.class));
        idle();
        // The failed load tells the load listener nothing.
        assertEquals(0, events.size());
        assertFalse(reward.showAd(recorder(AdManageInterface.class)));
        idle();
        // The error code and message arrive only through the show's listener, as adError's
        // arguments.
        assertEquals(asList("adError[40006, ad unit id is empty]"), events);
    }

    @Test
    public void feedHandsOverItsRenderedViewOnceAndBannerFillsItsView() {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout feedBox = new FrameLayout(activity);
        FrameLayout bannerBox = new FrameLayout(activity);
        root.addView(feedBox);
        root.addView(bannerBox);
        // Both boxes sit under the activity's content so their views are attached to a window.
        activity.setContentView(root);

        FeedAdManageV2 feed = new FeedAdManageV2(activity, "feed");
        FeedAdInterface feedListener = recorder(FeedAdInterface.class);
        idle();
        // The feed rendered during the earlier idle, so the first show succeeds and adds one
        // child.
        assertTrue(feed.show(feedBox, feedListener));
        assertEquals(1, feedBox.getChildCount());
        // The rendered view is handed over once; another show before the next render returns
        // false.
        assertFalse(feed.show(feedBox, feedListener));
        idle();

        new BannerManage(activity, "banner", bannerBox, recorder(BannerInterface.class)).loadBannerAd();
        idle();
        assertEquals(1, bannerBox.getChildCount());
        // onRenderSuccess receives a View, so it is logged by name alone.
        assertEquals(asList("onAdShow", "onRenderSuccess", "onRenderSuccess", "onAdShow"), events);
    }

    @Test
    public void aFeedViewTheListenerPutsIntoItsBoxOnRenderStaysThere() {
        FrameLayout box = new FrameLayout(activity);
        // This listener moves the rendered view into its own box inside onRenderSuccess.
        FeedAdInterface listener = (FeedAdInterface) Proxy.newProxyInstance(FeedAdInterface.class.getClassLoader(),
                new Class<?>[]{FeedAdInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRenderSuccess")) {
                        box.removeAllViews();
                        box.addView((View) args[0]);
                    }
                    return null;
                });
        FeedAdManageV2 feed = new FeedAdManageV2(activity, "feed");
        // Showing before the render returns false, yet the listener still gets the render on idle
        // and fills the box.
        assertFalse(feed.show(box, listener));
        idle();
        assertEquals(1, box.getChildCount());
        // The view was already handed over through the listener, so a later show returns false.
        assertFalse(feed.show(new FrameLayout(activity), listener));
    }
}
