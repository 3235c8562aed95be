package com.privanex.tonegenerator;

/**
 * Builds a new ConsentDialog on the UI thread, using the current consentMode.
 */
final class ShowConsentRunnable implements Runnable {

	private ReshowConsentThread thread;

    ShowConsentRunnable(final ReshowConsentThread thread1) {
        thread = thread1; // Set member variable to the passed value.
	  }

	@Override
	public final void run() {
		new ConsentDialog(thread.listener.holder.mainActivity).show();
	}
}
