/*
 * Click handler that only sets MainActivity.isPlaying to false, whichever view was clicked.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    private MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.isPlaying = false;
    }
}
