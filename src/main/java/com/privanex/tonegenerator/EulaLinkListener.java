/*
 * Opens the EULA address from string resources with an ACTION_VIEW intent when the consent
 * dialog's EULA link is tapped. Any exception, such as no activity handling the intent, is
 * swallowed, and the tap then does nothing.
 */
package com.privanex.tonegenerator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaLinkListener implements View.OnClickListener {

	private ConsentDialog consentDialog;

	EulaLinkListener(final ConsentDialog consentDialog1) {
		consentDialog = consentDialog1; // Set member variable to the passed
										// value.
	}

	@Override
	public final void onClick(final View v) {
		try {
			final String URL = consentDialog.mainActivity.getResources().getString(R.string.eula_link);
			final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(URL));
			consentDialog.mainActivity.startActivity(browserIntent);
		} catch (final Exception e) {
			
		}
	}
}
