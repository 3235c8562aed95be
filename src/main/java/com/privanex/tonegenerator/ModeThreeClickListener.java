/*
 * Click handler that writes 3 to the shared waveShape field. The sibling mode listeners write 0, 1
 * and 2.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ModeThreeClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Picks the saw wave.
        activity.waveShape = 3;
    }
}
