package com.privanex.tonegenerator;

import android.view.View;

/**
 * Cycles channelMode 0, 1, 2 and back to 0, and labels the button Center, Left, Right. The
 * generator reads the new value at its next block.
 */
final class ChannelToggleListener implements View.OnClickListener {

	private MainActivity activity;
	
	ChannelToggleListener(final MainActivity activity1) {
		activity = activity1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final View v) {
		if (activity.channelMode < 2) { // Selects next channel mode from existing, depending on current mode
            activity.channelMode++;
        } else {
            activity.channelMode = 0;
        }
		if (activity.channelMode == 0) {
			activity.stereoButton.setText("Center");
		}
		else if (activity.channelMode == 1) {
			activity.stereoButton.setText("Left");
		}
		else if (activity.channelMode == 2) {
			activity.stereoButton.setText("Right");
		}
	}
}
