package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Analytics: one instance a process, which hands out trackers and keeps the
 * activities reported as started and not yet stopped. Nothing is sent anywhere.
 */
public final class d {

    private static final d INSTANCE = new d();

    final Set<Activity> startedActivities = new HashSet<>();

    private d() {
    }

    /** The process's instance. */
    public static d a(Context context) {
        return INSTANCE;
    }

    /** Reports an activity's start. */
    public void a(Activity activity) {
        startedActivities.add(activity);
    }

    /** Reports an activity's stop. */
    public void c(Activity activity) {
        startedActivities.remove(activity);
    }

    /** A tracker set up from an xml resource. */
    public l a(int configResId) {
        return new l();
    }

    /** A tracker for a tracking id. */
    public l a(String trackingId) {
        return new l();
    }
}
