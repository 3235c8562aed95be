/*
 * Unity show-ad listener. For any FinishState it logs onAdFinished and resets
 * MainActivity.backPressCount to 0, while the start callback does nothing.
 */
package com.privanex.tonegenerator;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

final class UnityShowAdListener extends ShowAdListenerAdapter {

    private MainActivity activity;

    UnityShowAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        MainActivity.logDebug("onAdFinished");
        activity.backPressCount = 0;

    }

    @Override
    public void onAdStarted(String placementId) {

    }
}
