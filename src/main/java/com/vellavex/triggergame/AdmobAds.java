/*
 * Wraps the Google Mobile Ads interstitial and rewarded video behind one SPLASH/REWARD interface.
 * The constructor initializes the SDK and builds one keyword request that every load reuses. It
 * then attaches a listener to each ad type and starts loading both. The loaded array records
 * readiness for each type: a load callback sets it, and cacheAd clears it before every reload.
 * While ENABLE is set, every close and every failed load requests the next ad, so each type is
 * reloaded continuously. For a rewarded video, onRewarded marks it earned during playback, and the
 * close event passes that flag to the last Callback given to showAd.
 */
package com.vellavex.triggergame;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobAds {
    /**
     * SPLASH and REWARD also index the loaded array, so they must stay 0 and 1.
     */
    public static final int SPLASH = 0;
    public static final int REWARD = 1;

    /**
     * DEBUG swaps the resource ids for the demo constants below. If ENABLE is false, cacheAd
     * returns at once, nothing loads, and hasAd stays false.
     */
    private static boolean DEBUG = false;
    private static boolean ENABLE = true;

    // Ids used instead of the resource values while DEBUG is set
    private static final String appIdDemo = "ca-app-pub-0000000000000000~0000000000";
    private static final String interstitialDemo = "ca-app-pub-0000000000000000/0000000000";
    private static final String rewardDemo = "ca-app-pub-0000000000000000/0000000001";

    private Activity activity;

    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

    private RewardedVideoAd rewardedVideoAd;
    /**
     * loaded is true for a type only between its load callback and the next cacheAd for that type.
     */
    private boolean[] loaded = {false, false};
    /**
     * When set, the next rewarded load plays the video immediately instead of waiting for showAd.
     */
    private boolean showRewardOnLoaded = false;

    /**
     * call is kept after use, so a later showAd(REWARD) without a callback still reports to the
     * previous one.
     */
    private Callback call;
    /**
     * isRewardable is cleared on every close, so a video closed before onRewarded fires reports
     * false.
     */
    private boolean isRewardable = false;

    /**
     * The listeners call setCapping and cancelRewardVideoOnLoad on the AndroidLauncher parameter,
     * because the field only holds a plain Activity.
     */
    AdmobAds(final AndroidLauncher activity) {
        this.activity = activity;

        MobileAds.initialize(activity,
                             DEBUG ? appIdDemo : activity.getResources().getString(R.string.admob_appid));

        // The keywords are the same nine strings as the titles in Content.
        adRequest = new AdRequest.Builder().addKeyword("Insurance").addKeyword("Loans").addKeyword("Mortgage")
                                           .addKeyword("Attorney").addKeyword("Lawyer").addKeyword("Donate")
                                           .addKeyword("Conference Call").addKeyword("Degree").addKeyword("Credit")
                                           .build();

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(DEBUG ? interstitialDemo :
                                   activity.getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                log("admob interstitial onAdLoaded");
                loaded[SPLASH] = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                log("admob interstitial onAdFailedToLoad : error code " + errorCode);
                // A failed load is retried at once through cacheAd.
                cacheAd(SPLASH);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial is used up, so closing it requests the next one. setCapping
                // receives 0 for an interstitial and 1 for a rewarded video.
                cacheAd(SPLASH);
                activity.setCapping(0);
            }
        });

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                log("admob onRewardedVideoAdLoaded");
                loaded[REWARD] = true;

                // The launcher sets this through setShouldShowRewardOnLoaded. The flag is not
                // cleared here.
                if(showRewardOnLoaded) {
                    activity.cancelRewardVideoOnLoad();
                    showAd(REWARD);
                }
            }

            public void onRewardedVideoAdOpened() {}

            public void onRewardedVideoStarted() {}

            public void onRewardedVideoAdClosed() {
                // The callback receives true only if onRewarded fired during this playback.
                if(call != null) {
                    call.onRewarded(isRewardable);
                }
                isRewardable = false;
                activity.setCapping(1);
                cacheAd(REWARD);
            }

            public void onRewarded(RewardItem rewardItem) {
                isRewardable = true;
            }

            public void onRewardedVideoAdLeftApplication() {}

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                log("admob reward video onRewardedVideoAdFailedToLoad : error code " + errorCode);
                cacheAd(REWARD);
            }

            public void onRewardedVideoCompleted() {}
        });

        cacheAd(SPLASH);
        cacheAd(REWARD);
    }

    /**
     * Clearing loaded first makes hasAd return false while the reload is pending. The load itself
     * is posted to the UI thread, where the SDK's ad objects are driven.
     */
    private void cacheAd(final int type) {
        if(!ENABLE) {
            return;
        }

        loaded[type] = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == SPLASH) {
                    interstitialAd.loadAd(adRequest);
                } else {
                    rewardedVideoAd.loadAd(DEBUG ? rewardDemo :
                                           activity.getResources().getString(R.string.admob_reward),
                                           adRequest);
                }
            }
        });
    }

    /**
     * loaded is not checked here; hasAd is the way to see whether an ad is ready.
     */
    public void showAd(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == SPLASH) {
                    interstitialAd.show();
                } else {
                    rewardedVideoAd.show();
                }
            }
        });
    }

    /**
     * The reward result arrives later, when the video closes, through the stored callback.
     */
    public void showAd(int type, Callback call) {
        this.call = call;
        showAd(type);
    }

    /**
     * Returns true from the load callback until the next cacheAd, which runs on close, on failure,
     * or when ENABLE is set and the ad is reloaded.
     */
    public boolean hasAd(int type) {
        return loaded[type];
    }

    private void log(String msg) {
        Log.v("TAG", msg);
    }

    public void setShouldShowRewardOnLoaded(boolean isShow) {
        showRewardOnLoaded = isShow;
    }

    /**
     * These three methods forward the activity lifecycle to the shared rewarded video instance.
     */
    public void onResume()
    {
        rewardedVideoAd.resume(activity);
    }

    public void onPause()
    {
        rewardedVideoAd.pause(activity);
    }

    public void onDestroy()
    {
        rewardedVideoAd.destroy(activity);
    }

    /**
     * rewardable is true only if the SDK granted the reward before the video closed.
     */
    public interface Callback {
        void onRewarded(boolean rewardable);
    }
}
