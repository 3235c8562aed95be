/*
 * Opens the privacy policy address from string resources with an ACTION_VIEW intent when the
 * withdraw screen's link is tapped. Any exception, such as no activity handling the intent, is
 * caught and ignored, so nothing visible happens.
 */
package com.privanex.tonegenerator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawPrivacyPolicyLinkListener implements View.OnClickListener {

	private WithdrawConsentHolder holder;

	WithdrawPrivacyPolicyLinkListener(final WithdrawConsentHolder holder1) {
		holder = holder1; // Set member variable to the passed
										// value.
	}

	@Override
	public final void onClick(final View v) {
		try {
			final String URL = holder.mainActivity.getResources().getString(
					R.string.privacy_policy_link);
			final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(URL));
			holder.mainActivity.startActivity(browserIntent);
		} catch (final Exception e) {
			
		}
	}
}
