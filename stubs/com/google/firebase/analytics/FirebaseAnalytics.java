package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics: one instance a process; the service can't be had here, so
 * nothing is logged anywhere.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
