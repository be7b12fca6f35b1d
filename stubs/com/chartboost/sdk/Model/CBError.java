// Stand-in for the Chartboost SDK: the error that a failed cache reports.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
