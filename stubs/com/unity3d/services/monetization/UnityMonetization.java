package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for Unity Monetization. The ad service can't be had here: initialising serves no
 * placement, so no placement content is ever ready.
 */
public final class UnityMonetization {

    private UnityMonetization() {
    }

    public enum PlacementContentState {
        READY,
        WAITING,
        NOT_AVAILABLE
    }

    /** Initialises the service for a game id; no placement content follows. */
    public static void initialize(Activity activity, String gameId,
            IUnityMonetizationListener monetizationListener, boolean testMode) {
    }

    /** The content of a placement; none here. */
    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }

    /** Whether a placement is ready; never here. */
    public static boolean isReady(String placementId) {
        return false;
    }
}
