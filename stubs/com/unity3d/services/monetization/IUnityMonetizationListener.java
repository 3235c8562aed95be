/*
 * Declares listener callbacks for service errors, ready placement content and placement state
 * changes.
 */
package com.unity3d.services.monetization;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for the Unity Monetization listener interface.
 */
public interface IUnityMonetizationListener {

    void onUnityServicesError(UnityServices.UnityServicesError error, String message);

    void onPlacementContentReady(String placementId, PlacementContent placementContent);

    void onPlacementContentStateChange(String placementId, PlacementContent placementContent,
            UnityMonetization.PlacementContentState previousState,
            UnityMonetization.PlacementContentState newState);
}
