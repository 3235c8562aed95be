/*
 * Completion callback for the fetch started by RemoteConfigThread. When task.b() is true, it reads
 * three values into MainActivity in order: the ad content rating, the interstitial period and the
 * more-button mode, each in its own try block. When task.b() is false, nothing changes.
 */
package com.privanex.tonegenerator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class RemoteConfigFetchListener implements OnCompleteListener {

    private RemoteConfigThread loader;

    RemoteConfigFetchListener(RemoteConfigThread loader) {
        this.loader = loader;
    }

    @Override
    public void onComplete(Task task) {
        if (task.b()) {
            try {
                loader.activity.remoteConfig.a();

                String ratingConfigValue = loader.activity.remoteConfig.a("max_ad_content_rating");

                // The rating is copied only while consentMode is below 3 and the value is exactly
                // MA, T, PG or G. Any other value keeps the previous maxAdContentRating, and a
                // null value makes the switch throw into the catch.
                if (loader.activity.consentMode < 3) {

                    switch (ratingConfigValue) {
                        case "MA":
                            loader.activity.maxAdContentRating = "MA";
                            break;
                        case "T":
                            loader.activity.maxAdContentRating = "T";
                            break;
                        case "PG":
                            loader.activity.maxAdContentRating = "PG";
                            break;
                        case "G":
                            loader.activity.maxAdContentRating = "G";
                    }
                }
            } catch (Exception e) {
                // Returning here also skips the interval and button-mode reads. A failure in the
                // interval block is swallowed instead, so processing continues.
                return;
            }

            try {
                // The key takes the current interval as suffix, e.g. "interstitial_period_60000"
                // when interstitialPeriod is 60000.
                long interval = loader.activity.remoteConfig.b(
                        "interstitial_period_" + Long.toString(loader.activity.interstitialPeriod));

                // Only 1 to 300000 is accepted; 0, negatives or 600000 keep the current
                // interstitialPeriod.
                if (interval > 0 && interval <= 300000) {
                    loader.activity.interstitialPeriod = interval;
                }
            } catch (Exception e) {

            }

            try {
                long modeConfigValue = loader.activity.remoteConfig.b(
                        "more_button_mode");

                // Any value below 3 is cast and stored; 3 or more leaves moreButtonMode as it was.
                if (modeConfigValue < 3) {
                    loader.activity.moreButtonMode = (int) modeConfigValue;
                }
            } catch (Exception e) {
                return;
            }
        }
    }
}
