/*
 * Creates analytics trackers on first request and caches one per TrackerType, so later calls get
 * the same instance. GLOBAL_TRACKER is built from an id string, APP_TRACKER and every other type
 * from XML configs.
 */
package com.privanex.tonegenerator;

import android.app.Application;

import java.util.HashMap;

public class MyApplication extends Application {

    private HashMap<TrackerType, com.google.android.gms.analytics.l> trackers = new HashMap<>();

    /**
     * synchronized makes the check and put atomic, so two threads can't each create a tracker for
     * one type.
     */
    final synchronized com.google.android.gms.analytics.l getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            com.google.android.gms.analytics.d analytics = com.google.android.gms.analytics.d.a( this);
            com.google.android.gms.analytics.l t;
            if(trackerId == TrackerType.APP_TRACKER){
                t = analytics.a(R.xml.app_tracker);
            }else if(trackerId == TrackerType.GLOBAL_TRACKER){
                t = analytics.a("UA-00000000-0");
            }else{
                t = analytics.a(R.xml.ecommerce_tracker);
            }
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }
}
