package com.unity3d.ads;

/**
 * Stand-in for Unity Ads; only the finish state of a shown ad is used.
 */
public final class UnityAds {

    private UnityAds() {
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }
}
