/*
 * Glides the shared frequency down from maxTone toward minTone in 0.5% steps every 100 ms, asking
 * the UI handler to refresh each step.
 */
package com.privanex.tonegenerator;

import android.os.SystemClock;

/**
 * This runnable performs the tone glide
 */
final class GlideRunnable implements Runnable {

	private RangeDialog dialog;

	GlideRunnable(final RangeDialog dialog1) {
		dialog = dialog1;
	}

	/**
	 * Glide down from max to min tone value
	 */
	@Override
	public final void run() {

		dialog.mainActivity.frequency = dialog.mainActivity.maxTone;
		dialog.mainActivity.frequencyChanged = true;

		// The 150 ms wait with frequencyChanged true exceeds an earlier glide's 100 ms sleep, so
		// that glide's loop sees the flag and exits.
		SystemClock.sleep(150);

		dialog.mainActivity.frequencyChanged = false;

		while (dialog.mainActivity.frequency > dialog.mainActivity.minTone
				&& dialog.mainActivity.isPlaying
				&& !dialog.mainActivity.frequencyChanged) {
			// Each step subtracts frequency / 200, e.g. 1000 Hz becomes 995 Hz. The loop stops at
			// minTone, on stop, or on a new frequency change.
			dialog.mainActivity.frequency = dialog.mainActivity.frequency
					- dialog.mainActivity.frequency / 100 / 2f;

			dialog.mainActivity.uiHandler.sendEmptyMessage(1);

			SystemClock.sleep(100);
		}

	}

}
