/*
 * Forwards an AdmobAds reward result to launcher.main.postReward, together with the life flag
 * fixed when the callback is created.
 */
package com.vellavex.triggergame;

class AdmobRewardCallback implements AdmobAds.Callback {
    final AndroidLauncher launcher;
    final boolean life;

    AdmobRewardCallback(AndroidLauncher launcher, boolean life) {
        this.launcher = launcher;
        this.life = life;
    }

    @Override
    public void onRewarded(boolean rewardable) {
        launcher.main.postReward(rewardable, life);
    }
}
