package com.privanex.tonegenerator;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;

/**
 * This is responsible for sound playing
 *
 */
final class ToneGeneratorTask extends AsyncTask {

	/**
	 * Streams 16-bit stereo PCM at 44100 Hz. Samples are interleaved left and right, so 1024
	 * shorts make 512 frames.
	 */
	private MainActivity activity;
	private float phaseIncrement;
	private float phase = 0;
	private short[] buffer = new short[1024];
	private float currentFrequency;
	private float pi = (float) Math.PI;
	
	
	/**
	 * Constructs ToneGeneratorTask object
	 * @param mainActivity - mainActivity link to allow this object manage MainActivity -specific data
	 */
	ToneGeneratorTask(final MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	
	@Override
	protected final Object doInBackground(final Object[] params) { // generates tone in background
		return generateTone();
	}
	
	@Override
	protected final void onPreExecute() { // creates AudioTrack object and starts playing before sound generator is started
		try {
			// Uses the minimum buffer size, so each write of 1024 shorts can block until there is
			// room, which paces the loop.
			final int minSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
			activity.audioTrack = new AudioTrack (AudioManager.STREAM_MUSIC, 44100, 
					AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
					minSize, AudioTrack.MODE_STREAM);
			activity.audioTrack.play();
		} 
		catch (IllegalStateException ex)
		{
			
		}
		
		catch (final Exception ex)
		{
			
			
		}   
	}

	/**
	 * Generates and streams sound
	 * @return nothing
	 */
	private Void generateTone() { // generates tone
		
		
		// The loop runs until isPlaying is cleared. The frequency, wave shape and channel are read
		// once per 512-frame block, so changes apply at block borders.
		while (activity.isPlaying) { // if Play mode is ON
			currentFrequency = activity.frequency; // get frequency value 
			// Phase advances 2*pi*f/44100 per frame: 441 Hz gives about 0.0628 rad per frame, 100
			// frames per cycle.
			phaseIncrement = (2 * (float) Math.PI * currentFrequency) / 44100;
			// channelMode picks the channel: 0 both, 1 left only, 2 right only. The unused
			// side gets 0.
			if (activity.channelMode == 0) { // if outputting to left and right
				for (int i = 0; i < buffer.length; i += 2) { 
					
					// waveShape picks the wave: 1 square from the sign of the sine, 2 and 3
					// ramps from the phase, and any other value a sine.
					if (activity.waveShape == 1) { 
						buffer[i] = (short)(Short.MAX_VALUE * Math.signum((float)Math.sin(phase)));
						buffer[i + 1] = buffer[i];
					} else if (activity.waveShape == 2) {
						buffer[i] = (short)Math.abs((short)(Short.MAX_VALUE * (1 - phase * (1 / pi))));
						buffer[i + 1] = buffer[i];
					} else if (activity.waveShape == 3) {
						buffer[i] = (short)(Short.MAX_VALUE * (1 - phase * (1 / pi)));
						buffer[i + 1] = buffer[i];
					} else {
						buffer[i] = (short)(Short.MAX_VALUE * (float)Math.sin(phase));
						buffer[i + 1] = buffer[i];
					}
					
					// The phase wraps at the end of each cycle, so it stays in [0, 2*pi), where the
					// ramp shapes stay within the short range and float precision does not degrade.
					phase = (phase + phaseIncrement) % (2 * (float) Math.PI);
				}
			}
			else if (activity.channelMode == 1) { // if outputting to left
				for (int i = 0; i < buffer.length; i += 2) {
					if (activity.waveShape == 1) {
						buffer[i] = (short)(Short.MAX_VALUE * Math.signum((float)Math.sin(phase)));
						buffer[i + 1] = 0;
					} else if (activity.waveShape == 2) {
						buffer[i] = (short)Math.abs((short)(Short.MAX_VALUE * (1 - phase * (1 / pi))));
						buffer[i + 1] = 0;
					} else if (activity.waveShape == 3) {
						buffer[i] = (short)(Short.MAX_VALUE * (1 - phase * (1 / pi)));
						buffer[i + 1] = 0;
					} else {
						buffer[i] = (short)(Short.MAX_VALUE * (float)Math.sin(phase));
						buffer[i + 1] = 0;
					}
					phase = (phase + phaseIncrement) % (2 * (float) Math.PI);
				}
			}
			else if (activity.channelMode == 2) { // if outputting to right
				for (int i = 0; i < buffer.length; i += 2) {
					if (activity.waveShape == 1) {
						buffer[i + 1] = (short)(Short.MAX_VALUE * Math.signum((float)Math.sin(phase)));
						buffer[i] = 0;
					} else if (activity.waveShape == 2) {
						buffer[i + 1] = (short)Math.abs((short)(Short.MAX_VALUE * (1 - phase * (1 / pi))));
						buffer[i] = 0;
					} else if (activity.waveShape == 3) {
						buffer[i + 1] = (short)(Short.MAX_VALUE * (1 - phase * (1 / pi)));
						buffer[i] = 0;
					} else {
						buffer[i + 1] = (short)(Short.MAX_VALUE * (float)Math.sin(phase));
						buffer[i] = 0;
					}	
					phase = (phase + phaseIncrement) % (2 * (float) Math.PI);
				}
			}
			
			try {
				
				// Write errors are ignored and the loop goes on while isPlaying is true.
				activity.audioTrack.write(buffer, 0, buffer.length); // sends data to audiotrack
			} catch(final Exception e) {
			
			}
		}
	
		
		return null;
	}
	
}
