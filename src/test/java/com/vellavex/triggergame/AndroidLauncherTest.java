/*
 * Checks the launcher's wiring: after a full start both SDKs are initialized with ids read from
 * string resources and every ad slot is loaded, and each lifecycle step and back press reaches the
 * two ad wrappers. The SDK init calls are seen through the log, and the wrappers are replaced by
 * Mockito spies to record forwarded calls.
 */
package com.vellavex.triggergame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void startsGameAndRequestsAdsFromBothNetworks() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertNotNull(launcher.main);
        // The expected log text is built from the same string resources the launcher reads, so
        // only the wiring is checked, not the ids themselves.
        assertTrue(logged("MobileAds", "initialize " + launcher.getString(R.string.admob_appid)));
        assertTrue(logged("Chartboost", "start " + launcher.getString(R.string.chartboost_appid) + " "
                                        + launcher.getString(R.string.chartboost_appsign)));
        assertTrue(launcher.admobAds.hasAd(AdmobAds.SPLASH));
        assertTrue(launcher.admobAds.hasAd(AdmobAds.REWARD));
        assertTrue(launcher.chartBoostAds.hasAd(ChartBoostAds.SPLASH));
        assertTrue(launcher.chartBoostAds.hasAd(ChartBoostAds.REWARD));
    }

    @Test
    public void lifecycleAndBackPressReachTheWrappers() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).create();
        AndroidLauncher launcher = controller.get();
        // Spies replace the wrappers after create but before start, so create's calls go
        // unrecorded and only start onward is verified.
        AdmobAds admobAds = launcher.admobAds = spy(launcher.admobAds);
        ChartBoostAds chartBoostAds = launcher.chartBoostAds = spy(launcher.chartBoostAds);

        controller.start().resume();
        // True means Chartboost handled the press, so the activity must keep running; the later
        // false lets the default behaviour finish it.
        doReturn(true).when(chartBoostAds).onBackPressed();
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());
        doReturn(false).when(chartBoostAds).onBackPressed();
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
        // The rest of the lifecycle runs so the pause, stop and destroy forwarding can be verified
        // below.
        controller.pause().stop().destroy();

        verify(chartBoostAds).onStart();
        verify(admobAds).onResume();
        verify(chartBoostAds).onResume();
        verify(admobAds).onPause();
        verify(chartBoostAds).onPause();
        verify(chartBoostAds).onStop();
        verify(admobAds).onDestroy();
        verify(chartBoostAds).onDestroy();
    }

    /**
     * Searches Robolectric's captured log for an entry with exactly this tag and message.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
