/*
 * Posts ShowConsentRunnable to the main activity's UI thread, where a new ConsentDialog is built
 * and shown.
 */
package com.privanex.tonegenerator;

final class ReshowConsentThread extends Thread {
	final ReshowConsentClickListener listener;
	
	ReshowConsentThread(final ReshowConsentClickListener listener1) {
		super();
		this.listener = listener1;
	}
	
	@Override
	public final void run() {
		try {
			listener.holder.mainActivity.runOnUiThread(new ShowConsentRunnable(this));
			Thread.sleep(10);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
