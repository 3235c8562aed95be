package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain interstitial builder. The ad service can't be had here, so there is
 * never an ad to show.
 */
public final class ab {

    /** A new interstitial builder. */
    public static ab a() {
        return new ab();
    }

    /** Takes the listener and hands the builder back; with no ad to show, it is never called. */
    public ab a(ad adListener) {
        return this;
    }

    /** Shows an interstitial; with no ad service there is nothing to show, so it returns false. */
    public boolean b(Context context) {
        return false;
    }
}
