/*
 * Hops from the caller to the UI thread by posting ShowLicenseRunnable, which shows the main
 * activity's info dialog.
 */
package com.privanex.tonegenerator;

final class LicenseThread extends Thread {

	final AboutDialog dialog;

	LicenseThread(final AboutDialog dialog1) {
		super();

		dialog = dialog1;
	}

	@Override
	public final void run() {
		try {
			dialog.mainActivity
					.runOnUiThread(new ShowLicenseRunnable(this));

			Thread.sleep(10);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}

}
