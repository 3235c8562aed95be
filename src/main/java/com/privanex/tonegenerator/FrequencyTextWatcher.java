/*
 * Watches the frequency input field. Whenever its text passes isValidNumber, it clamps the value
 * to 1..20000 Hz, stores it as the shared frequency and updates the label and seek bar. The other
 * two watcher callbacks are empty.
 */
package com.privanex.tonegenerator;

import android.text.Editable;
import android.text.TextWatcher;

final class FrequencyTextWatcher implements TextWatcher {

    private MainActivity activity;

    FrequencyTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the field itself rather than s. Text failing isValidNumber leaves frequency
        // unchanged.
        if (activity.isValidNumber(activity.frequencyInput.getText().toString())) {
            
            int frequencyInt = Integer.parseInt(activity.frequencyInput.getText().toString());

            // Example: "0" becomes 1 and "25000" becomes 20000.
            if (frequencyInt <= 0) {
                frequencyInt = 1;
            }

            if (frequencyInt > 20000) {
                frequencyInt = 20000;
            }

            // Always a whole number here. For example, 20000 gives seek bar progress (int)(4.30103
            // * 100000) = 430102.
            activity.frequency = (float) frequencyInt;

            activity.frequencyText.setText(String.format("%.0f", activity.frequency) + " Hz");

            // The seek bar works on a logarithmic frequency scale
            activity.frequencySeekBar.setProgress((int) (Math.log10(activity.frequency) * 100000.0d));

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
