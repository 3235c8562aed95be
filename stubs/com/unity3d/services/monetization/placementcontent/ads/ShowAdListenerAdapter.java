package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

/**
 * Stand-in for the Unity show-ad listener; every callback does nothing unless overridden.
 */
public class ShowAdListenerAdapter {

    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
    }

    public void onAdStarted(String placementId) {
    }
}
