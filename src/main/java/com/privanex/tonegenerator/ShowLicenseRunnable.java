package com.privanex.tonegenerator;

/**
 * Runs on the UI thread and asks the main activity to show its info dialog.
 */
final class ShowLicenseRunnable implements Runnable {

	private LicenseThread thread;

	ShowLicenseRunnable(final LicenseThread thread1) {
		thread = thread1; // Set member variable to the passed value.
	}

	@Override
	public final void run() {
		thread.dialog.mainActivity.showInfoDialog();
	}
}
