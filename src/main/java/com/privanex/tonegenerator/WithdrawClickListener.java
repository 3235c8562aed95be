package com.privanex.tonegenerator;

import android.view.View;

/**
 * Dismisses the holder's dialog and opens the withdraw confirmation through a worker thread.
 */
final class WithdrawClickListener implements View.OnClickListener {

	final WithdrawConsentHolder holder;
	
	WithdrawClickListener(final WithdrawConsentHolder holder1) {
		holder = holder1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final View v) { // Shows withdraw consent dialog
		// Throws if holder.dialog was never assigned.
		holder.dialog.dismiss();
		new WithdrawThread(this).start();
	}
}
