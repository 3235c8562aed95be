/*
 * Builds and shows the consent dialog in code: a scrollable column of consent text, a tappable
 * decline line, underlined policy and EULA links, and an accept button. In consentMode 0 the
 * dialog cannot be cancelled and has no Cancel button, so the user must accept or tap the decline
 * line. In other modes a Cancel button is added.
 */
package com.privanex.tonegenerator;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog {

	final MainActivity mainActivity;
	/**
	 * Stays null until show() runs; ConsentDeclineListener dismisses the dialog through this
	 * field.
	 */
	AlertDialog dialog;

	public ConsentDialog(final MainActivity activity) {

		mainActivity = activity;
		dialog = null;
	}

	/*
	 * Builds and shows the consent dialog.
	 */
	public final void show() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				mainActivity.activity);
		builder.setTitle(R.string.consent); // Sets title

		if (mainActivity.consentMode == 0) {
			builder.setCancelable(false); // Makes dialog not-cancelable before
											// any choice is done
		}

		final ScrollView sv = new ScrollView(mainActivity.getApplicationContext());

		final LinearLayout ll = new LinearLayout(
				mainActivity.getApplicationContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		sv.addView(ll);

		final TextView consentText = new TextView(mainActivity.activity);
		consentText.setText(R.string.consent_text);
		ll.addView(consentText);

		final TextView declineText = new TextView(mainActivity.activity);
		declineText.setText(R.string.if_you_dont_want);
		declineText.setOnClickListener(new ConsentDeclineListener(this));
		ll.addView(declineText);

		final TextView stillText = new TextView(mainActivity.activity);
		stillText.setText(R.string.you_will_still);
		ll.addView(stillText);

		final TextView policyLink = new TextView(mainActivity.activity);
		final SpannableString policy = new SpannableString(
				"\nPrivacy Policy");
		// Underlines the whole text, from index 0 to its length, so the plain TextView reads as a
		// link.
		policy.setSpan(new UnderlineSpan(), 0, policy.length(), 0);
		policyLink.setText(policy);
		policyLink.setOnClickListener(new PrivacyPolicyLinkListener(this));
		ll.addView(policyLink);

		final TextView eulaLink = new TextView(mainActivity.activity);
		final SpannableString eula = new SpannableString("EULA");
		eula.setSpan(new UnderlineSpan(), 0, eula.length(), 0);
		eulaLink.setText(eula);
		eulaLink.setOnClickListener(new EulaLinkListener(this));
		ll.addView(eulaLink);

		builder.setView(sv); // Sets scroll view as a content of dialog

		builder.setPositiveButton("I accept", // Sets button text
				new ConsentAcceptListener(this));

		if (mainActivity.consentMode != 0) {
			builder.setNegativeButton("Cancel", new ConsentCancelListener(this));
		}

		// The dialog is stored before it is shown, so the decline listener can reach it when
		// tapped.
		this.dialog = builder.create(); // Creates the dialog
		this.dialog.show(); // Shows the dialog

	}

}
