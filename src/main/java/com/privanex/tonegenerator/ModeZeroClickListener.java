/*
 * Click handler that writes 0 to the shared waveShape field. The sibling mode listeners write 1, 2
 * and 3.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ModeZeroClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeZeroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Picks the sine wave.
        activity.waveShape = 0;
    }
}
