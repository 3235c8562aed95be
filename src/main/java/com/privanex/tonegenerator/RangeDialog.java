/*
 * Asks for a minimum and maximum tone and starts a downward glide between them. Text watchers
 * clamp each typed number to 1..20000 and write it into minTone and maxTone on every keystroke.
 * Start therefore reads whatever valid values were last typed. Start also launches
 * ToneGeneratorTask when nothing is playing, and fades in the info text the first time.
 */
package com.privanex.tonegenerator;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class RangeDialog extends Dialog implements View.OnClickListener {

	final MainActivity mainActivity;

	private Button cancelButton;
	private Button startButton;

	private TextView minLabel;
	EditText minInput;

	private TextView maxLabel;
	EditText maxInput;

	public RangeDialog(final MainActivity activity,
			final Activity activityToOwn) {
		super(activityToOwn);

		mainActivity = activity;
		ownerActivity = activityToOwn;
	}

	private Activity ownerActivity;

	/**
	 * Initializes main layout
	 */
	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("Set range");
		setContentView(R.layout.dialog2);

		minLabel = (TextView) findViewById(R.id.text1);
		minInput = (EditText) findViewById(R.id.min);
		maxLabel = (TextView) findViewById(R.id.text2);
		maxInput = (EditText) findViewById(R.id.max);

		cancelButton = (Button) findViewById(R.id.cancel);
		startButton = (Button) findViewById(R.id.start);

		// The watchers hold this dialog to read minInput and maxInput, so the fields must be
		// assigned first.
		minInput.addTextChangedListener(new MinTextWatcher(this));
		maxInput.addTextChangedListener(new MaxTextWatcher(this));

		cancelButton.setOnClickListener(this);
		startButton.setOnClickListener(this);

	}

	@Override
	public final void onClick(final View v) {

		switch (v.getId()) {
		case R.id.start:
			try {
				// The display starts at maxTone with no decimals, e.g. 2000 Hz, before the glide
				// thread begins lowering it.
				mainActivity.frequency = mainActivity.maxTone;
				mainActivity.frequencyText.setText(String
						.format("%.0f", mainActivity.frequency) + " Hz");

				new Thread(new GlideRunnable(this)).start();

				// A new ToneGeneratorTask starts only when nothing is playing, so a second
				// generator loop is not started alongside a running one.
				if (!mainActivity.isPlaying) {
					try {
						mainActivity.isPlaying = true;

						new ToneGeneratorTask(mainActivity).execute();
					} catch (final Exception e) {
						
					}
				}

				if (!mainActivity.infoAnimated) { // plays animation of
													// INFO text
													// view if not yet played
					mainActivity.infoAnimated = true;
					mainActivity.infoText
							.startAnimation(mainActivity.fadeAnimation);
				}

				dismiss();
			} catch (final Exception e) {
	
				// The dialog is dismissed even when setup throws.
				dismiss();
			}

			break;

		case R.id.cancel:
			dismiss();
			break;
		}

	}

}
