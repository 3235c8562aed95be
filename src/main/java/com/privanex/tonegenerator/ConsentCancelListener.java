package com.privanex.tonegenerator;

import android.content.DialogInterface;

/**
 * Listener for the Cancel button. The dialog closes by itself, so nothing else runs.
 */
final class ConsentCancelListener implements DialogInterface.OnClickListener {

	private ConsentDialog consentDialog;
	
	ConsentCancelListener(final ConsentDialog consentDialog1) {
		consentDialog = consentDialog1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int id) { // Cancels the dialog 
		// Nothing further is done here
	}
}
