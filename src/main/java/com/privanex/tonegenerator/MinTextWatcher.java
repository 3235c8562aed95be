package com.privanex.tonegenerator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Keeps minTone in 1..20000 while the min field is edited.
 */
final class MinTextWatcher implements TextWatcher {

	private RangeDialog dialog;

	MinTextWatcher(final RangeDialog dialog1) {
		dialog = dialog1;
	}

	@Override
	public final void afterTextChanged(final Editable s) {

	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {

	}

	/**
	 * Sets min tone value according to input value (if it is number), or to 1.
	 * If input value is >20000, sets limit to 20000.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		Log.d("MYLOG", "text changed");
		Log.d("MYLOG", dialog.minInput.getText().toString());

		// Text that is not a valid number leaves minTone unchanged. 0 or less becomes 1, and
		// anything above 20000 becomes 20000.
		if (dialog.mainActivity.isValidNumber(dialog.minInput.getText()
				.toString())) {
			int tone = Integer.parseInt(dialog.minInput.getText().toString());
			if (tone <= 0) {
				tone = 1;
			}

			if (tone > 20000) {
				tone = 20000;
			}
			dialog.mainActivity.minTone = tone;
		}

	}

}
