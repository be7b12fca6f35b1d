/*
 * Forwards a Chartboost reward to launcher.main.postReward. It always passes true, because
 * ChartBoostAds calls it only after a completed video.
 */
package com.vellavex.triggergame;

class ChartBoostRewardCallback implements ChartBoostAds.Callback {
    final AndroidLauncher launcher;
    final boolean life;

    ChartBoostRewardCallback(AndroidLauncher launcher, boolean life) {
        this.launcher = launcher;
        this.life = life;
    }

    @Override
    public void onRewarded() {
        launcher.main.postReward(true, life);
    }
}
