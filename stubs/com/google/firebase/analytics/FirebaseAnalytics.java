package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics: one instance a process; the service can't be had here, so
 * nothing is logged anywhere.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
