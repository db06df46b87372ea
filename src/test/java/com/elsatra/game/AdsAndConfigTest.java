/*
 * Robolectric tests of AppActivity's static ad and remote-config entry points, run on the activity
 * that AppTestBase starts. Game.told records in order each callback the activity makes to the
 * game, so a test either clears it or compares the whole string. Work posted to the main looper
 * runs only on idle(), which lets a test check state before and after an asynchronous load or show
 * completes.
 */
package com.elsatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elsatra.link3deluxe.R;
import com.facebook.appevents.g_2;
import com.facebook.n;
import com.facebook.w;
import com.google.android.gms.ads.o;
import com.google.firebase.remoteconfig.f_2;

import gamestandin.Game;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class AdsAndConfigTest extends AppTestBase {
    @Test
    public void startInitialisesTheSdks() {
        // The SDKs are initialised during the setup in AppTestBase; pausing the activity must then
        // clear g_2.activated.
        assertTrue(n.initialized);
        assertTrue(n.loggingBehaviors.contains(w.APP_EVENTS));
        assertTrue(g_2.activated);
        assertTrue(o.initialized);
        assertEquals(activity.getString(R.string.admob_test_device), o.configuration.testDeviceIds.get(0));
        controller.pause();
        assertFalse(g_2.activated);
    }

    @Test
    public void interstitialLoadsShowsAndReloads() {
        // A show before anything has loaded must report nothing. initComponent starts the first
        // load, which completes only when the looper idles.
        AppActivity.showInterstitial();
        AppActivity.initComponent();
        assertFalse(AppActivity.hasInterstitial());
        idle();
        assertEquals("[onInterstitialLoaded(true)]", Game.told.toString());
        assertTrue(AppActivity.hasInterstitial());

        AppActivity.showInterstitial();
        // runOneTask runs only the posted show, so the interstitial is seen as used up before the
        // reload that follows on idle.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AppActivity.hasInterstitial());
        idle();
        assertTrue(AppActivity.hasInterstitial());
    }

    @Test
    public void bannerShowsHidesAndFollowsTheActivity() {
        // Hiding before a banner exists leaves mBannerAd null, and showing twice must still add
        // only one banner view.
        AppActivity.hideBannerAds();
        assertEquals(null, activity.mBannerAd);
        AppActivity.showBannerAds();
        AppActivity.showBannerAds();
        idle();
        // The banner sits inside a container that is the single child of the first view under the
        // content root.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, frame.getChildCount());
        assertEquals(activity.mBannerAd, ((ViewGroup) frame.getChildAt(0)).getChildAt(0));
        assertEquals(View.VISIBLE, activity.mBannerAd.getVisibility());
        assertTrue(activity.mBannerAd.isEnabled());
        assertTrue(AppActivity.hasBannerAds());
        AppActivity.hideBannerAds();
        assertEquals(View.GONE, activity.mBannerAd.getVisibility());

        // The banner follows the activity: it pauses on pause, resumes on resume and is destroyed
        // on destroy.
        controller.pause();
        assertTrue(activity.mBannerAd.paused);
        controller.resume();
        assertFalse(activity.mBannerAd.paused);
        controller.pause().stop().destroy();
        assertTrue(activity.mBannerAd.destroyed);
    }

    @Test
    public void rewardedVideosLoadAndReward() {
        // Shows made before loading are ignored, and the two loads report in call order.
        AppActivity.showVideoReward();
        AppActivity.showVideoContinue();
        AppActivity.loadVideoReward();
        AppActivity.loadVideoContinue();
        idle();
        assertEquals("[onVideoRewardLoaded(true), onVideoContinueLoaded(true)]", Game.told.toString());
        assertTrue(AppActivity.hasVideoReward());
        assertTrue(AppActivity.hasVideoContinue());

        Game.told.clear();
        AppActivity.showVideoReward();
        AppActivity.showVideoContinue();
        idle();
        // Each show reports its result and then reloads, so both results come before both new
        // loaded callbacks.
        assertEquals("[onVideoRewardResult(true), onVideoContinueResult(true), "
                + "onVideoRewardLoaded(true), onVideoContinueLoaded(true)]", Game.told.toString());
    }

    /**
     * Writes key=value lines into the file named by f_2.FILE under the app's files directory,
     * where the fetch reads them.
     */
    private void serverValues(String values) throws Exception {
        try (FileWriter out = new FileWriter(new File(activity.getFilesDir(), f_2.FILE))) {
            out.write(values);
        }
    }

    @Test
    public void remoteConfigFetchesTheSuppliedValuesHourly() throws Exception {
        // With no server values, a fetch calls nothing on the game.
        AppActivity.callFirebaseFetch();
        idle();
        assertEquals("[]", Game.told.toString());

        serverValues("ads_on=true\nratio=0.75\nlevel=12\nwelcome=hello\n");
        AppActivity.callFirebaseFetch();
        idle();
        assertEquals("[onFirebaseFetchCompletedResult()]", Game.told.toString());
        assertTrue(AppActivity.getFirebaseBoolean("ads_on"));
        assertEquals(0.75, AppActivity.getFirebaseDouble("ratio"), 0);
        assertEquals(12, AppActivity.getFirebaseLong("level"));
        assertEquals("hello", AppActivity.getFirebaseString("welcome"));
        // Missing keys give the defaults false, 0, 0 and the empty string.
        assertFalse(AppActivity.getFirebaseBoolean("missing"));
        assertEquals(0, AppActivity.getFirebaseDouble("missing"), 0);
        assertEquals(0, AppActivity.getFirebaseLong("missing"));
        assertEquals("", AppActivity.getFirebaseString("missing"));

        // A second fetch within the hour keeps the cached 12. After the clock is moved on by 3600
        // seconds, the next fetch picks up 13.
        serverValues("level=13\n");
        AppActivity.callFirebaseFetch();
        idle();
        assertEquals(12, AppActivity.getFirebaseLong("level"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3600));
        AppActivity.callFirebaseFetch();
        idle();
        assertEquals(13, AppActivity.getFirebaseLong("level"));
    }
}
