// Stand-in for the Chartboost SDK, which no package registry serves here. No ad network is
// reached: start and cache requests complete on the main looper after the call returns, show
// plays a cached ad through at once, and nothing is ever on screen.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class Chartboost {
    /**
     * Set by tests only: while set, every cache request fails with this error.
     */
    public static CBError.CBImpressionError cacheError = null;

    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.v("Chartboost", "start " + appId + " " + appSignature);
        interstitials.clear();
        rewardedVideos.clear();
        post(() -> delegate.didInitialize());
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        cache(location, interstitials, () -> delegate.didCacheInterstitial(location),
              error -> delegate.didFailToLoadInterstitial(location, error));
    }

    public static void cacheRewardedVideo(String location) {
        cache(location, rewardedVideos, () -> delegate.didCacheRewardedVideo(location),
              error -> delegate.didFailToLoadRewardedVideo(location, error));
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        if(interstitials.remove(location)) {
            delegate.didCloseInterstitial(location);
        }
    }

    public static void showRewardedVideo(String location) {
        if(rewardedVideos.remove(location)) {
            delegate.didCompleteRewardedVideo(location, 1);
            delegate.didCloseRewardedVideo(location);
        }
    }

    /**
     * Nothing is on screen to close, so the back press is never handled here.
     */
    public static boolean onBackPressed() {
        return false;
    }

    public static void onCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}

    private static void cache(String location, Set<String> cached, Runnable done,
                              Consumer<CBError.CBImpressionError> failed) {
        final CBError.CBImpressionError error = cacheError;
        post(() -> {
            if(error != null) {
                failed.accept(error);
            } else {
                cached.add(location);
                done.run();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
