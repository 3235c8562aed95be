/*
 * Forwards ad events to fields of MainActivity. Two of the callbacks reset backPressCount to 0,
 * and one of those also calls loadAdRequest first. A failed load calls initUnity instead of
 * retrying here.
 */
package com.privanex.tonegenerator;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {
    
    private MainActivity activity;

    AdMobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Only sets the flag; nothing in this class reads it back.
        activity.adShown = true;
    }

    @Override
    public void c() {
        activity.loadAdRequest();
        activity.backPressCount = 0;
    }

    @Override
    public void b() {
        activity.backPressCount = 0;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        activity.initUnity();
    }
}
