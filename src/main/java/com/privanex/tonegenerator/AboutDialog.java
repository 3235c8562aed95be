/*
 * Shows the about dialog over the main activity. Its four buttons exit, show license info, open
 * the store rating page or open more-apps pages, and a SeekBar sets the frequency step sizes. The
 * SeekBar writes coarseStep and fineStep straight into MainActivity fields, but only while
 * stepSeekBarTracking is true. The touch callbacks set and clear that flag, so the setProgress
 * call in onCreate does not overwrite the stored step. Clicks that leave the app first set
 * isPlaying false, which ends the ToneGeneratorTask loop that reads that flag.
 */
package com.privanex.tonegenerator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

public final class AboutDialog extends Dialog implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	private Activity ownerActivity;
	final MainActivity mainActivity;

	public AboutDialog(final MainActivity activity,
			final Activity activityToOwn) {
		super(activityToOwn);

		mainActivity = activity;
		ownerActivity = activityToOwn;
	}

	/**
	 * Initiates main layout
	 */
	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.app_name);
		setContentView(R.layout.dialog1);

		findViewById(R.id.More).setOnClickListener(this);
		findViewById(R.id.Like).setOnClickListener(this);
		findViewById(R.id.License).setOnClickListener(this);
		findViewById(R.id.Exit).setOnClickListener(this);

		try {
			// Once the user has gone to the rating page, the rating prompt text is hidden; the
			// empty catch keeps any failure here from aborting onCreate.
			if (mainActivity.feedbackShown) {
				findViewById(R.id.textView11).setVisibility(View.GONE);
			}
		} catch (final Exception ex) {
		}

		/**
		 * Finds and sets up the dialog's own step SeekBar
		 */
		final SeekBar stepSeekBar = (SeekBar) (findViewById(R.id.seekBar1));
		// Max 19 gives progress values 0 to 19, which map to coarse steps from 0.01 to 0.2.
		stepSeekBar.setMax(19);
		stepSeekBar.setOnSeekBarChangeListener(this);

		Log.d("MYLOG",
				"COARSE STEP LOADED"
						+ Float.toString(mainActivity.coarseStep));

		// Inverts the formula in onProgressChanged: a stored coarseStep of 0.2 gives 0.2 * 100 - 1
		// = 19.
		stepSeekBar.setProgress((int) (mainActivity.coarseStep * 100) - 1);

	}

	/**
	 * Calculates coarse and fine frequency steps when SeekBar value changes
	 */
	@Override
	public final void onProgressChanged(final SeekBar seekBar,
			final int progress, final boolean fromUser) {
		// Only user drags change the steps, so the programmatic setProgress above leaves the
		// loaded value intact.
		if (mainActivity.stepSeekBarTracking) {
			// coarseStep = 0.01 + progress * 0.01: progress 0 gives 0.01 and progress 19 gives
			// 0.2; fineStep is always a tenth of it.
			mainActivity.coarseStep = (0.1f + (float) progress / 10) * 0.1f;
			mainActivity.fineStep = mainActivity.coarseStep * 0.1f;

			Log.d("MYLOG", "COARSE STEP "
					+ Float.toString(mainActivity.coarseStep));

			Log.d("MYLOG", "FINE STEP " + Float.toString(mainActivity.fineStep));

		}
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
		mainActivity.stepSeekBarTracking = true;
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
		mainActivity.stepSeekBarTracking = false;
	}

	/**
	 * Routes clicks for different buttons
	 */
	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {

		case R.id.Exit:
			// Preferences are saved before finish() so the current steps and modes persist.
			mainActivity.savePreferences();
			mainActivity.isPlaying = false;
			mainActivity.finish();
			break;

		case R.id.License:
			// The thread posts ShowLicenseRunnable back to the UI thread, which shows the info
			// dialog.
			new LicenseThread(this).start();

			break;

		case R.id.Like:
			final Uri uri = Uri.parse("market://details?id="
					+ "com.example.tonegenerator");
			final Intent goToMarket = new Intent(Intent.ACTION_VIEW,
					uri);

			mainActivity.isPlaying = false;

			// The activity is started only if some app can handle the market URI; otherwise
			// feedbackShown stays false and the prompt remains.
			if (mainActivity.getPackageManager()
					.queryIntentActivities(goToMarket, 0).size() > 0) {
				mainActivity.feedbackShown = true;
				mainActivity.savePreferences();
				try {
					findViewById(R.id.textView11).setVisibility(View.GONE);
				} catch (final Exception ex) {
				}
				mainActivity.startActivity(goToMarket);
			}

			break;
		case R.id.More:
			mainActivity.isPlaying = false;
			// moreButtonMode 1 and 2 open fixed store pages; any other mode falls back to a
			// publisher search, which is guarded by the resolver check.
			if (mainActivity.moreButtonMode == 1) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				// setPackage restricts the intent to the store app package; unlike the fallback
				// branch, there is no resolver check here.
				final String url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
				intent.setData(Uri.parse(url));
				intent.setPackage("com.android.vending");
				mainActivity.startActivity(intent);
			} else if (mainActivity.moreButtonMode == 2) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				final String url = "https://play.google.com/store/apps/collection/cluster?clp=EXAMPLE_CLUSTER&gsr=EXAMPLE_GSR";
				intent.setData(Uri.parse(url));
				intent.setPackage("com.android.vending");
				mainActivity.startActivity(intent);
			} else {
				final Uri myPubUri = Uri.parse("market://search?q=pub:ExamplePublisher");

				final Intent goToMyMarketApps = new Intent(
						Intent.ACTION_VIEW, myPubUri);
				if (mainActivity.getPackageManager()
						.queryIntentActivities(goToMyMarketApps, 0).size() > 0) {
					mainActivity.startActivity(goToMyMarketApps);
				}
			}
			break;
		default:
			break;
		}

	}

}
