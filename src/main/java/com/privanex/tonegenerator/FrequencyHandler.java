/*
 * Handler that, on any message, rewrites the frequency label from MainActivity.frequency and
 * ignores the message contents.
 */
package com.privanex.tonegenerator;

import android.os.Handler;
import android.os.Message;

final class FrequencyHandler extends Handler {

    private MainActivity activity;

    FrequencyHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This truncates rather than rounds: 440.7 shows as 440 Hz, while the %.0f format used
        // elsewhere shows 441 Hz.
        activity.frequencyText.setText(Integer.toString((int) activity.frequency) + " Hz");
    }
}
