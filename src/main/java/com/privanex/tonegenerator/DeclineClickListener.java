/*
 * Dialog button handler. It stores consentMode 2, calls savePreferences, and then passes the
 * if_you_dont_want string resource to saveConsent.
 */
package com.privanex.tonegenerator;

import android.content.DialogInterface;

final class DeclineClickListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    DeclineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.consentMode = 2;

        activity.savePreferences();

        activity.saveConsent(activity.getResources().getString(R.string.if_you_dont_want));
    }
}
