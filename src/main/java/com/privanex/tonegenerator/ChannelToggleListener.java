package com.privanex.tonegenerator;

import android.view.View;

/**
 * Cycles interactionCount 0, 1, 2 and back to 0, and labels the button Center, Left, Right. The
 * generator reads the new value at its next block.
 */
final class ChannelToggleListener implements View.OnClickListener {

	private MainActivity activity;
	
	ChannelToggleListener(final MainActivity activity1) {
		activity = activity1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final View v) {
		if (activity.interactionCount < 2) { // Selects next channel mode from existing, depending on current mode
            activity.interactionCount++;
        } else {
            activity.interactionCount = 0;
        }
		if (activity.interactionCount == 0) {
			activity.stereoButton.setText("Center");
		}
		else if (activity.interactionCount == 1) {
			activity.stereoButton.setText("Left");
		}
		else if (activity.interactionCount == 2) {
			activity.stereoButton.setText("Right");
		}
	}
}
