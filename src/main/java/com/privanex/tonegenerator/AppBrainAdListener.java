/*
 * Handles AppBrain callbacks. Three of the five log under the MYLOG tag, the no-argument a() also
 * resets MainActivity.backPressCount, and a(int) and c() do nothing.
 */
package com.privanex.tonegenerator;

import android.util.Log;

final class AppBrainAdListener implements com.appbrain.ad {

    private MainActivity activity;

    AppBrainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("MYLOG", "OnPresented");
        activity.backPressCount = 0;

    }

    @Override
    public void a(boolean wasClicked) {
        Log.d("MYLOG", "OnDismissed");

    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b() {
        Log.d("MYLOG", "OnClick");

    }

    @Override
    public void c() {

    }

}
