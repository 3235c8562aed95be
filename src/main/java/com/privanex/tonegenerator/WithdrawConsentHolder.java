/*
 * Shares the main activity and the currently shown dialog among the withdraw-consent listeners;
 * dialog stays null until assigned.
 */
package com.privanex.tonegenerator;

import android.app.AlertDialog;

public final class WithdrawConsentHolder {

	final MainActivity mainActivity;
	AlertDialog dialog;

	public WithdrawConsentHolder(final MainActivity activity) {
	
		mainActivity = activity; 
		dialog = null;
	}
}
