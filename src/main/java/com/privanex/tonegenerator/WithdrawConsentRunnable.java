package com.privanex.tonegenerator;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the withdraw confirmation. Yes goes to DeclineClickListener, No to an empty listener.
 */
final class WithdrawConsentRunnable implements Runnable {

	private WithdrawThread thread;

    WithdrawConsentRunnable(final WithdrawThread thread1) {
        thread = thread1; // Set member variable to the passed value.
	  }

	@Override
	public final void run() {
		final MainActivity mainActivity = thread.listener.holder.mainActivity;
		// The builder takes the activity itself, while the scroll view uses the application
		// context.
		final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);	        
		builder.setTitle(R.string.withdraw_consent);

		final ScrollView sv = new ScrollView(mainActivity.getApplicationContext());

		final TextView withdrawText = new TextView(mainActivity);
		withdrawText.setText(R.string.withdraw_consent_test);
		sv.addView(withdrawText);
		
		builder.setView(sv); // Sets scroll view as a content of dialog
	        
	    builder.setPositiveButton(R.string.yes, // Sets button text
	               new DeclineClickListener(mainActivity));
	        
	    builder.setNegativeButton(R.string.no, new EmptyDialogClickListener(mainActivity)); // Sets cancel button and action
	        
	    builder.show(); // Shows the dialog
	}
}
