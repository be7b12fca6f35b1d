package com.vellavex.triggergame;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: creates the game object and both ad wrappers, and passes the activity's lifecycle
 * on to them. AdMob is asked first for every ad, Chartboost when AdMob has none loaded.
 */
public class AndroidLauncher extends Activity {
    Main main;
    AdmobAds admobAds;
    ChartBoostAds chartBoostAds;
    /**
     * The last capping value a closed ad reported: 0 after an interstitial, 1 after a reward
     * video.
     */
    int capping = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = new Main();
        admobAds = new AdmobAds(this);
        chartBoostAds = new ChartBoostAds(this);
    }

    /**
     * Shows nothing when neither network has an interstitial loaded.
     */
    public void showInterstitial() {
        if(admobAds.hasAd(AdmobAds.SPLASH)) {
            admobAds.showAd(AdmobAds.SPLASH);
        } else if(chartBoostAds.hasAd(ChartBoostAds.SPLASH)) {
            chartBoostAds.showAd(ChartBoostAds.SPLASH);
        }
    }

    /**
     * When neither network has a video loaded, both keep the callback and show the first video
     * that loads; cancelRewardVideoOnLoad then stops the other one from showing too.
     */
    public void showRewardVideo(boolean life) {
        AdmobRewardCallback admobCallback = new AdmobRewardCallback(this, life);
        ChartBoostRewardCallback chartBoostCallback = new ChartBoostRewardCallback(this, life);

        if(admobAds.hasAd(AdmobAds.REWARD)) {
            admobAds.showAd(AdmobAds.REWARD, admobCallback);
        } else if(chartBoostAds.hasAd(ChartBoostAds.REWARD)) {
            chartBoostAds.showAd(ChartBoostAds.REWARD, chartBoostCallback);
        } else {
            // Nothing is loaded, so these calls only set the callbacks.
            admobAds.showAd(AdmobAds.REWARD, admobCallback);
            chartBoostAds.showAd(ChartBoostAds.REWARD, chartBoostCallback);
            admobAds.setShouldShowRewardOnLoaded(true);
            chartBoostAds.setShouldShowRewardOnLoaded(true);
        }
    }

    public void cancelRewardVideoOnLoad() {
        admobAds.setShouldShowRewardOnLoaded(false);
        chartBoostAds.setShouldShowRewardOnLoaded(false);
    }

    public void setCapping(int capping) {
        this.capping = capping;
    }

    @Override
    protected void onStart() {
        super.onStart();
        chartBoostAds.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        admobAds.onResume();
        chartBoostAds.onResume();
    }

    @Override
    protected void onPause() {
        admobAds.onPause();
        chartBoostAds.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        chartBoostAds.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        admobAds.onDestroy();
        chartBoostAds.onDestroy();
        super.onDestroy();
    }

    /**
     * Chartboost gets the back press first; the activity closes only when it is not handled there.
     */
    @Override
    public void onBackPressed() {
        if(!chartBoostAds.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
