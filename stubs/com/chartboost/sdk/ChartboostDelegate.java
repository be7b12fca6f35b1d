// Stand-in for the Chartboost SDK: the callbacks that the stand-in makes.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Holds only eight callbacks; Chartboost's real delegate has more, such as
 * shouldDisplayInterstitial.
 */
public abstract class ChartboostDelegate {
    public void didInitialize() {}

    public void didCacheInterstitial(String location) {}

    public void didCacheRewardedVideo(String location) {}

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didCloseInterstitial(String location) {}

    public void didCloseRewardedVideo(String location) {}
}
