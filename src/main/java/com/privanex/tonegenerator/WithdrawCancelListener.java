package com.privanex.tonegenerator;

import android.content.DialogInterface;

/**
 * Button listener with no action. The dialog closes by itself and no consent state changes.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {

	private WithdrawConsentHolder holder;
	
	WithdrawCancelListener(final WithdrawConsentHolder holder1) {
		holder = holder1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int id) { // Cancels the dialog 
		// Nothing should be done
	}
}
