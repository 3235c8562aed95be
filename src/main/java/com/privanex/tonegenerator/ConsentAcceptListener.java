package com.privanex.tonegenerator;

import android.content.DialogInterface;

/**
 * Records acceptance as mode 1. Feedback is shown only when leaving mode 0, then preferences and
 * the choice are saved.
 */
final class ConsentAcceptListener implements DialogInterface.OnClickListener {

	private ConsentDialog consentDialog;
	
	ConsentAcceptListener(final ConsentDialog consentDialog1) {
		consentDialog = consentDialog1; // Set member variable to the passed value.
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int id) { 
		if (consentDialog.mainActivity.consentMode == 0) { // if INITIAL mode
			consentDialog.mainActivity.consentMode = 1; // sets CONSENT mode
			consentDialog.mainActivity.initAdsAndAnalytics(); // starts ads and analytics
		} else { // in other modes
			consentDialog.mainActivity.consentMode = 1; // sets CONSENT mode
		}
		consentDialog.mainActivity.savePreferences(); // saves ALL app preferences
		consentDialog.mainActivity.saveConsent("I accept"); // saves choice to application storage
	}
}
