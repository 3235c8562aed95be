/*
 * Posts WithdrawConsentRunnable to the main activity's UI thread, where the yes/no
 * withdraw-consent dialog is built and shown.
 */
package com.privanex.tonegenerator;

final class WithdrawThread extends Thread {
	final WithdrawClickListener listener;
	
	WithdrawThread(final WithdrawClickListener listener1) {
		super();
		this.listener = listener1;
	}
	
	@Override
	public final void run() {
		try {
			listener.holder.mainActivity.runOnUiThread(new WithdrawConsentRunnable(this));
			Thread.sleep(10);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
