/*
 * Opens the privacy policy address from string resources with an ACTION_VIEW intent when the
 * consent dialog's link is tapped. Any exception, such as no activity handling the intent, is
 * caught and ignored, so nothing visible happens.
 */
package com.privanex.tonegenerator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyLinkListener implements View.OnClickListener {

	private ConsentDialog consentDialog;

	PrivacyPolicyLinkListener(final ConsentDialog consentDialog1) {
		consentDialog = consentDialog1; // Set member variable to the passed
										// value.
	}

	@Override
	public final void onClick(final View v) {
		try {
			final String URL = consentDialog.mainActivity.getResources().getString(
					R.string.privacy_policy_link);
			final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(URL));
			consentDialog.mainActivity.startActivity(browserIntent);
		} catch (final Exception e) {
			
		}
	}
}
