/*
 * Raises the shared frequency by 1 Hz per click, up to 20000. It then updates the label and the
 * logarithmic seek bar and sets frequencyChanged.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class FrequencyUpClickListener implements View.OnClickListener {

    private MainActivity activity;

    FrequencyUpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        if (activity.frequency < 20000f) {
            activity.frequency++;
        }

        // Needed for fractional values: 19999.5 steps to 20000.5 and is cut back to 20000.
        if (activity.frequency > 20000f) {
            activity.frequency = 20000f;
        }

        activity.frequencyText.setText(String.format("%.0f", activity.frequency) + " Hz");

        activity.frequencySeekBar.setProgress((int) (Math.log10(activity.frequency) * 100000.0d));

        activity.frequencyChanged = true;

    }
}
