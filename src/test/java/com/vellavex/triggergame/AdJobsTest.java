/*
 * Drives the ad flow through AndroidLauncher, where SDK loads and caches finish only when the main
 * looper runs, so tests idle it before checking what is loaded. Each test checks which network
 * serves an interstitial or reward video, the capping value reported on close, what reward reaches
 * Main, and the reload after a show. Static failure switches on MobileAds and Chartboost let a
 * test force failed loads, and they are reset after every test.
 */
package com.vellavex.triggergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Both switches are static: cacheError stays set until cleared, so without this reset every
     * Chartboost cache in the next test would fail.
     */
    @After
    public void letLoadsSucceed() {
        MobileAds.nextLoadError = -1;
        Chartboost.cacheError = null;
    }

    /**
     * setup() runs the whole start-up, and callers rely on it leaving every slot loaded, as
     * AndroidLauncherTest asserts.
     */
    private static AndroidLauncher started() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /**
     * Runs the tasks waiting on the main looper, which is where ad loads, caches and their
     * callbacks complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void admobInterstitialShowsThenReloads() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        // Only create has run and the looper has not, so the requested load has not landed yet.
        assertFalse(launcher.admobAds.hasAd(AdmobAds.SPLASH));
        idle();
        assertTrue(launcher.admobAds.hasAd(AdmobAds.SPLASH));

        // Capping is set to 1 first, so the 0 read after the show proves the closed interstitial
        // reported it.
        launcher.setCapping(1);
        launcher.showInterstitial();
        assertEquals(0, launcher.capping);
        assertFalse(launcher.admobAds.hasAd(AdmobAds.SPLASH));
        // Chartboost's interstitial is still cached, so AdMob, asked first, served this one alone.
        assertTrue(launcher.chartBoostAds.hasAd(ChartBoostAds.SPLASH));
        // The close requests a fresh AdMob interstitial, which lands only once the looper runs
        // again.
        idle();
        assertTrue(launcher.admobAds.hasAd(AdmobAds.SPLASH));
    }

    @Test
    public void admobRewardVideoGivesOneLifeThenReloads() {
        AndroidLauncher launcher = started();
        launcher.showRewardVideo(true);

        assertEquals(1, launcher.main.lives);
        assertEquals(0, launcher.main.rewards);
        assertEquals(1, launcher.capping);
        // Chartboost's video is untouched, so the life came through AdMob's callback, and capping
        // 1 marks a reward video close.
        assertTrue(launcher.chartBoostAds.hasAd(ChartBoostAds.REWARD));
        idle();
        assertTrue(launcher.admobAds.hasAd(AdmobAds.REWARD));
    }

    @Test
    public void rewardOnLoadPlaysOnceOnTheFirstNetworkToLoad() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        // Nothing has loaded yet, so both networks are told to play on load.
        launcher.showRewardVideo(true);
        idle();

        assertEquals(1, launcher.main.lives);
        // One life and Chartboost's video still cached show that only AdMob's played once it
        // loaded.
        assertTrue(launcher.chartBoostAds.hasAd(ChartBoostAds.REWARD));
    }

    @Test
    public void chartboostInterstitialWhenAdmobHasNone() {
        AndroidLauncher launcher = started();
        // This uses AdMob's interstitial, and without an idle its reload has not landed, so the
        // next show falls to Chartboost.
        launcher.showInterstitial();
        launcher.setCapping(1);

        launcher.showInterstitial();
        assertEquals(0, launcher.capping);
        assertFalse(launcher.chartBoostAds.hasAd(ChartBoostAds.SPLASH));
    }

    @Test
    public void chartboostRewardVideoWhenAdmobHasNone() {
        AndroidLauncher launcher = started();
        // As above, AdMob's video is spent here, so the second call with life false is served by
        // Chartboost.
        launcher.showRewardVideo(true);
        launcher.setCapping(0);

        launcher.showRewardVideo(false);
        assertEquals(1, launcher.main.lives);
        assertEquals(1, launcher.main.rewards);
        assertEquals(1, launcher.capping);
        assertFalse(launcher.chartBoostAds.hasAd(ChartBoostAds.REWARD));
    }

    @Test
    public void failedLoadsAndUnrewardedClosesGiveNothing() {
        // A failed AdMob load is requested again and then loads.
        MobileAds.nextLoadError = 3;
        // The error applies to one load only, since the field resets itself to -1 when read.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        // Running a single task delivers just the failure, leaving the repeated request queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(launcher.admobAds.hasAd(AdmobAds.SPLASH));
        idle();
        assertTrue(launcher.admobAds.hasAd(AdmobAds.SPLASH));

        // A video closed without a reward posts false, and the game gets nothing.
        new AdmobRewardCallback(launcher, true).onRewarded(false);
        assertEquals(0, launcher.main.lives);
        assertEquals(0, launcher.main.rewards);

        // A failed Chartboost cache leaves hasAd false; with AdMob's shown, nothing is left to show.
        Chartboost.cacheError = CBError.CBImpressionError.NO_AD_FOUND;
        // A new start clears Chartboost's cached sets, and with cacheError set each cache request
        // fails.
        launcher = started();
        assertFalse(launcher.chartBoostAds.hasAd(ChartBoostAds.SPLASH));
        assertFalse(launcher.chartBoostAds.hasAd(ChartBoostAds.REWARD));
        launcher.showInterstitial();
        launcher.setCapping(1);
        launcher.showInterstitial();
        // The second call finds no ad on either network, so no close resets capping from the 1 set
        // before it.
        assertEquals(1, launcher.capping);
    }
}
