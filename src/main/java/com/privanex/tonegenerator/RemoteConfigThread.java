/*
 * Background thread that obtains the remote config instance named firebase, installs defaults and
 * starts a fetch, whose completion goes to RemoteConfigFetchListener. Any exception is printed and
 * ends the setup at that step. Any fields already assigned, such as remoteConfig, stay set.
 */
package com.privanex.tonegenerator;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;

final class RemoteConfigThread extends Thread {

    final MainActivity activity;

    RemoteConfigThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            activity.remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");

            // Only under isDebugMode, a settings object built with developer mode disabled is
            // passed to remoteConfig.a.
            if (activity.isDebugMode()) {
                FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false).build();

                activity.remoteConfig.a(settings);
            }

            final HashMap<String, Object> remoteConfigDefaults = new HashMap<>();

            // Defaults used until a fetch succeeds; two of them take the activity's current
            // interstitialPeriod and moreButtonMode.
            remoteConfigDefaults.put("max_ad_content_rating", "G");
            // Boxed from the field at the moment the thread runs, so later changes to
            // interstitialPeriod do not alter this default.
            remoteConfigDefaults.put("interstitial_period", activity.interstitialPeriod);
            remoteConfigDefaults.put("show_ad_on_exit", "false");
            remoteConfigDefaults.put("show_banner_for_children", "true");
            remoteConfigDefaults.put("more_button_mode", activity.moreButtonMode);

            activity.remoteConfig.a(remoteConfigDefaults);

            // The listener holds this thread to reach the activity after run has returned.
            activity.remoteConfig.b().a(new RemoteConfigFetchListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
