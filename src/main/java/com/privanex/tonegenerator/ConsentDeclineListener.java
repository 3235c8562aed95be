package com.privanex.tonegenerator;

import android.view.View;

/**
 * Records a decline: mode 2, feedback shown only on the first run, then preferences and the choice
 * saved.
 */
final class ConsentDeclineListener implements View.OnClickListener {

	private ConsentDialog consentDialog;

	ConsentDeclineListener(final ConsentDialog consentDialog1) {
		consentDialog = consentDialog1; // Set member variable to the passed
										// value.
	}

	@Override
	public final void onClick(final View v) {
		if (consentDialog.mainActivity.consentMode == 0) { // if INITIAL mode
			consentDialog.mainActivity.consentMode = 2; // sets DO_NOT_CONSENT
														// mode

			consentDialog.mainActivity.initAdsAndAnalytics(); // starts ads and analytics
		} else { // in other modes
			consentDialog.mainActivity.consentMode = 2; // sets DO_NOT_CONSENT
														// mode
		}

		// Preferences are saved before the choice text is stored. The dialog is dismissed by hand
		// because this is a view click, not a button.
		consentDialog.mainActivity.savePreferences(); // saves ALL app
														// preferences

		consentDialog.mainActivity.saveConsent(consentDialog.mainActivity.getResources()
				.getString(R.string.if_you_dont_want)); // saves choice to
														// application storage

		consentDialog.dialog.dismiss(); // dismisses consent dialog

	}
}
