/*
 * Click handler that writes 1 to the shared waveShape field. The sibling mode listeners write 0, 2
 * and 3.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Picks the square wave.
        activity.waveShape = 1;
    }
}
