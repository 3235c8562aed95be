/*
 * Lowers the shared frequency by 1 Hz per click, never below 1. It then rewrites the label and the
 * logarithmic seek bar and sets frequencyChanged.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class FrequencyDownClickListener implements View.OnClickListener {

    private MainActivity activity;

    FrequencyDownClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.frequency > 0f) {
            activity.frequency--;
        }

        // The clamp runs after the decrement, so 1 becomes 0 and is raised back to 1.
        if (activity.frequency < 1f) {
            activity.frequency = 1f;
        }

        activity.frequencyText.setText(String.format("%.0f", activity.frequency) + " Hz");

        activity.frequencySeekBar.setProgress((int) (Math.log10(activity.frequency) * 100000.0d));

        activity.frequencyChanged = true;
    }
}
