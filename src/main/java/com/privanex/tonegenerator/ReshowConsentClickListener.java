/*
 * Dismisses the holder's current dialog and starts ReshowConsentThread, which reopens the consent
 * dialog on the UI thread.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ReshowConsentClickListener implements View.OnClickListener {

	final WithdrawConsentHolder holder;
	
	ReshowConsentClickListener(final WithdrawConsentHolder holder1) {
		holder = holder1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final View v) { 
		holder.dialog.dismiss();
		new ReshowConsentThread(this).start();
	}
}
