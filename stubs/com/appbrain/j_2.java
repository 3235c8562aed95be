package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's initialisation entry point; the ad service can't be had here.
 */
public final class j_2 {

    private j_2() {
    }

    /** Initialises the SDK for the app; the stand-in has nothing to set up. */
    public static void a(Context context) {
    }
}
