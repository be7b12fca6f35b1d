// Stand-in for the AdMob SDK: the reward handed to onRewarded; nothing reads it.
package com.google.android.gms.ads.reward;

public class RewardItem {}
