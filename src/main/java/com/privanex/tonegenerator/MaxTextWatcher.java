package com.privanex.tonegenerator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Keeps maxTone in 1..20000 while the max field is edited.
 */
final class MaxTextWatcher implements TextWatcher {

	private RangeDialog dialog;

	MaxTextWatcher(final RangeDialog dialog1) {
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
	 * Sets max tone value according to input value (if it is number), or to 1.
	 * If input value is >20000, sets limit to 20000.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {

		Log.d("MYLOG", dialog.mainActivity.frequencyInput.getText().toString());

		// Text that is not a valid number leaves maxTone unchanged. Values are clamped to
		// 1..20000, as in MinTextWatcher.
		if (dialog.mainActivity.isValidNumber(dialog.maxInput.getText()
				.toString())) {
			int tone = Integer.parseInt(dialog.maxInput.getText().toString());
			if (tone <= 0) {
				tone = 1;
			}

			if (tone > 20000) {
				tone = 20000;
			}
			dialog.mainActivity.maxTone = tone;
		}

	}
}
