/*
 * Receives Unity Monetization callbacks for MainActivity. Service errors and state changes are
 * only logged through logDebug. When placement content becomes ready, it sets adLoading. For the
 * video, singlePlacement and mixedPlacement IDs, it stores show-ad content in videoPlacement.
 */
package com.privanex.tonegenerator;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

final class UnityMonetizationListener implements IUnityMonetizationListener {

    private MainActivity activity;

    UnityMonetizationListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
        MainActivity.logDebug("UnityServicesError " + message);
    }

    @Override
    public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
        // Exceptions from the body are caught and dropped, so adLoading may already be true when
        // one occurs.
        try {
            MainActivity.logDebug("onPlacementContentReady " + placementId);

            // Set for every ready placement, including IDs the switch below ignores.
            activity.adLoading = true;

            // The three cases share one body through fall-through; other IDs do nothing.
            switch (placementId) {
                case "video":
                case "singlePlacement":
                case "mixedPlacement":

                    // Promo content stops in this first branch. Only ShowAdPlacementContent
                    // replaces videoPlacement, so the most recently ready one is kept.
                    if (placementContent instanceof PromoAdPlacementContent) {   // для покупки

                    } else if (placementContent instanceof ShowAdPlacementContent) {
                        activity.videoPlacement = (ShowAdPlacementContent) placementContent;
                    }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onPlacementContentStateChange(String placementId, PlacementContent placementContent,
                                              UnityMonetization.PlacementContentState previousState,
                                              UnityMonetization.PlacementContentState newState) {
        // Only the previous state is logged; newState is not printed.
        MainActivity.logDebug("onPlacementContentStateChange " + placementId + " " +
                previousState.toString());

    }
}
