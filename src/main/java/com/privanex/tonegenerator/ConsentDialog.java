package com.privanex.tonegenerator;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the consent dialog. consentMode 0 is the first run: the dialog cannot be cancelled and
 * has no Cancel button.
 */
public final class ConsentDialog {

	final MainActivity mainActivity;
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

		// The containers use the application context, while the text views use the activity.
		final ScrollView sv = new ScrollView(mainActivity.getApplicationContext());

		final LinearLayout ll = new LinearLayout(
				mainActivity.getApplicationContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		sv.addView(ll);

		final TextView tv1 = new TextView(mainActivity.activity);
		tv1.setText(R.string.consent_text);
		ll.addView(tv1);

		final TextView tv2 = new TextView(mainActivity.activity);
		tv2.setText(R.string.if_you_dont_want);
		// Tapping this text acts as the decline choice. It is a plain view click, not a dialog
		// button.
		tv2.setOnClickListener(new ConsentDeclineListener(this));
		ll.addView(tv2);

		final TextView tv3 = new TextView(mainActivity.activity);
		tv3.setText(R.string.you_will_still);
		ll.addView(tv3);

		final TextView tv4 = new TextView(mainActivity.activity);
		final SpannableString content = new SpannableString(
				"\nPrivacy Policy");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tv4.setText(content);
		tv4.setOnClickListener(new PrivacyPolicyLinkListener(this));
		ll.addView(tv4);

		final TextView tv5 = new TextView(mainActivity.activity);
		final SpannableString content2 = new SpannableString("EULA");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
		tv5.setText(content2);
		tv5.setOnClickListener(new EulaLinkListener(this));
		ll.addView(tv5);

		builder.setView(sv); // Sets scroll view as a content of dialog

		builder.setPositiveButton("I accept", // Sets button text
				new ConsentAcceptListener(this));

		// The Cancel button is added only outside mode 0, so a first-run user must choose.
		if (mainActivity.consentMode != 0) {
			builder.setNegativeButton("Cancel", new ConsentCancelListener(this)); // Sets
																				// cancel
																				// button
																				// and
																				// action
																				// if
																				// not
																				// INITIAL_MODE
		}

		// The dialog is kept in a field so the decline listener can dismiss it.
		this.dialog = builder.create(); // Creates the dialog
		this.dialog.show(); // Shows the dialog

	}

}
