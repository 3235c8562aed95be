/*
 * Starts playback on a Play click: setting isPlaying first means repeat clicks start no second
 * ToneGeneratorTask until the activity clears it, and infoText fades only once.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class PlayButtonListener implements View.OnClickListener {
	
	private MainActivity activity;
	
	PlayButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try{
			if(activity.isPlaying == false) {
				activity.isPlaying = true;
				new ToneGeneratorTask(activity).execute();
			}
			
			if(activity.infoAnimated == false){
				activity.infoAnimated = true;
				activity.infoText.startAnimation(activity.fadeAnimation);
			}
			
		} catch (Exception ignore) { }
	}
}
