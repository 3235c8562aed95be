/*
 * Runs on the UI thread after InitThread posts it. It always requests an ad first, then, only for
 * consentMode 1 or 2, creates the Firebase Analytics instance and calls initAppBrain.
 */
package com.privanex.tonegenerator;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitTask implements Runnable {

    private InitThread thread;

    AnalyticsInitTask(InitThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.loadAdRequest();

        // The bounds are strict: 0, 3 and above skip both analytics and AppBrain.
        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(thread.activity.activity);

        }

        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.initAppBrain();
        }
    }
}
