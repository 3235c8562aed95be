package com.google.android.gms.analytics;

/**
 * Stand-in for the Google Analytics tracker; the analytics service can't be had here, so a
 * tracker sends nothing.
 */
public final class l {

    l() {
    }
}
