/*
 * Wraps the Chartboost SDK for an interstitial and a rewarded video, both at the "Default"
 * location, with the same SPLASH/REWARD methods as AdmobAds. The constructor starts the SDK with
 * the app id and signature from resources and installs a delegate. Both types are cached only
 * after the delegate's didInitialize runs. No readiness state is kept here: hasAd asks the SDK
 * each time. A completed rewarded video reports to the last callback given to showAd, and each
 * close reports to the launcher through setCapping.
 */
package com.vellavex.triggergame;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartBoostAds {
    public static final int SPLASH = 0;
    public static final int REWARD = 1;

    private Activity activity;
    private boolean showRewardOnLoaded = false;
    private Callback call;

    /**
     * The delegate calls setCapping and cancelRewardVideoOnLoad on this AndroidLauncher parameter,
     * because the field only holds a plain Activity.
     */
    ChartBoostAds(final AndroidLauncher activity) {
        this.activity = activity;

        Chartboost.startWithAppId(activity,
                                  activity.getResources().getString(R.string.chartboost_appid),
                                  activity.getResources().getString(R.string.chartboost_appsign));
        Chartboost.onCreate(activity);

        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                super.didCompleteRewardedVideo(location, reward);
                if(call != null) {
                    call.onRewarded();
                }
            }

            @Override
            public void didInitialize() {
                super.didInitialize();
                Log.v("TAG", "Chartboost initialize");
                // cacheAd is called only here, so this class requests each type once, after the
                // SDK is ready.
                cacheAd(SPLASH);
                cacheAd(REWARD);
            }

            @Override
            public void didCacheInterstitial(String location) {
                super.didCacheInterstitial(location);
                Log.v("TAG", "Chartboost didCacheInterstitial");
            }

            @Override
            public void didCacheRewardedVideo(String location) {
                super.didCacheRewardedVideo(location);
                Log.v("TAG", "Chartboost didCacheRewardedVideo");
                // This matches AdmobAds: a video requested before it was ready plays as soon as it
                // is cached.
                if(showRewardOnLoaded) {
                    activity.cancelRewardVideoOnLoad();
                    showAd(REWARD);
                }
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                super.didFailToLoadInterstitial(location, error);
                // Load failures are only logged. Nothing here requests the ad again.
                Log.v("TAG", "Chartboost didFailToLoadInterstitial : " + error.name());
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                super.didFailToLoadRewardedVideo(location, error);
                Log.v("TAG", "Chartboost didFailToLoadRewardedVideo : " + error.name());
            }

            @Override
            public void didCloseInterstitial(String location) {
                super.didCloseInterstitial(location);
                // Interstitial closes pass 0 and rewarded closes pass 1, the same values AdmobAds
                // uses.
                activity.setCapping(0);
            }

            @Override
            public void didCloseRewardedVideo(String location) {
                super.didCloseRewardedVideo(location);
                activity.setCapping(1);
            }
        });
    }

    /**
     * Every call uses the "Default" location, so caching, showing and checking all refer to the
     * same slot.
     */
    private void cacheAd(final int type) {
        if(type == SPLASH) {
            Chartboost.cacheInterstitial("Default");
        } else {
            Chartboost.cacheRewardedVideo("Default");
        }
    }

    public void showAd(final int type) {
        if(type == SPLASH) {
            Chartboost.showInterstitial("Default");
        } else {
            Chartboost.showRewardedVideo("Default");
        }
    }

    public void showAd(int type, Callback call) {
        this.call = call;
        showAd(type);
    }

    /**
     * Unlike AdmobAds, readiness comes straight from the SDK's cache.
     */
    public boolean hasAd(int type) {
        if(type == SPLASH) {
            return Chartboost.hasInterstitial("Default");
        } else {
            return Chartboost.hasRewardedVideo("Default");
        }
    }

    public void setShouldShowRewardOnLoaded(boolean isShow) {
        showRewardOnLoaded = isShow;
    }

    public void onStart() {
        Chartboost.onStart(activity);
    }

    public void onPause() {
        Chartboost.onPause(activity);
    }

    public void onResume() {
        Chartboost.onResume(activity);
    }

    public void onStop() {
        Chartboost.onStop(activity);
    }

    /**
     * Returns the SDK's answer, which tells the caller whether an open ad consumed the back press.
     */
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }

    public void onDestroy() {
        Chartboost.onDestroy(activity);
    }

    private void log(String msg) {
        Log.v("CHARTBOOST", "Chartboost ## " + msg);
    }

    public interface Callback {
        void onRewarded();
    }
}
