/*
 * Click handler that writes 2 to the shared waveShape field. The sibling mode listeners write 0, 1
 * and 3.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Picks the triangle wave.
        activity.waveShape = 2;
    }
}
