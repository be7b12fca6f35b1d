// Stand-in for the AdMob SDK, which no package registry serves here. No ad network is reached:
// loads complete on the main looper after the call returns, and nothing is ever on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.function.IntConsumer;

public class MobileAds {
    /**
     * Set by tests only: the error code that the next load fails with. -1 lets it load.
     */
    public static int nextLoadError = -1;

    public static void initialize(Context context, String appId) {
        Log.v("MobileAds", "initialize " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * Finishes a load on the main looper after the caller returns, with a success or the error
     * that a test asked for.
     */
    public static void load(String adUnitId, Runnable loaded, IntConsumer failed) {
        Log.v("MobileAds", "load " + adUnitId);
        final int error = nextLoadError;
        nextLoadError = -1;
        new Handler(Looper.getMainLooper()).post(() -> {
            if(error < 0) {
                loaded.run();
            } else {
                failed.accept(error);
            }
        });
    }
}
