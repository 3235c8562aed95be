/*
 * Drives MainActivity's main screen under Robolectric. Play and Stop clicks control a tone
 * generator whose output is caught by RecordingTrack, which is put in place of the activity's
 * audioTrack right after Play and keeps every block written to it. Tests then wait for fresh
 * blocks to check wave shape, channel and stopping. Other tests set the frequency through the plus
 * and minus buttons, the text field, the log-scale bar, swipes and the range dialog, and check
 * that each keeps it within 1 to 20000 Hz with label and bar updated together.
 */
package com.privanex.tonegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** An audio track whose writes keep the samples, paced like a real one. */
    static final class RecordingTrack extends AudioTrack {
        /**
         * Each entry is a copy, so a later write into the same array can't change a block already
         * kept; the lock is needed because writes arrive on another thread than the test's reads,
         * which wait for them.
         */
        private final List<short[]> blocks = new ArrayList<>();
        /**
         * Set by the override of stop(), which skips the real track's stop;
         * leavingTheScreenStopsTheTrack reads it.
         */
        boolean stopped;

        RecordingTrack() {
            // A 44100 Hz stereo 16-bit stream; that rate is the 44100 the wave tests divide by.
            super(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        }

        /**
         * Keeps the samples and reports all of size as written; the 2 ms sleep paces the writer so
         * blocks arrive steadily instead of in a tight loop, and a caught interrupt is set again
         * so the writing thread can still see it.
         */
        @Override
        public int write(final short[] data, final int offset, final int size) {
            synchronized (blocks) {
                blocks.add(data.clone());
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }

        @Override
        public void stop() {
            stopped = true;
        }

        /**
         * Read under the same lock as write, since the count is polled from the test thread.
         */
        int count() {
            synchronized (blocks) {
                return blocks.size();
            }
        }

        short[] nextBlock() throws InterruptedException {
            return nextBlocks(1);
        }

        /**
         * The given number of blocks written in a row from the second one on, joined: all made
         * after this call. Fails when the generator writes no such blocks within two seconds.
         */
        short[] nextBlocks(final int number) throws InterruptedException {
            // Example: with 7 blocks kept and number 2, the loop waits until 10 exist and joins
            // the blocks at indices 8 and 9, leaving out index 7, which may have been begun before
            // this call.
            final int from = count();
            // Each pass sleeps 1 ms, so 2000 passes make the two-second limit.
            for (int waited = 0; count() < from + 1 + number; waited++) {
                assertTrue("the generator writes blocks", waited < 2000);
                Thread.sleep(1);
            }
            // Each block is taken as 1024 shorts, 512 stereo frames; a shorter block would make
            // arraycopy throw.
            final short[] joined = new short[1024 * number];
            synchronized (blocks) {
                for (int block = 0; block < number; block++) {
                    System.arraycopy(blocks.get(from + 1 + block), 0, joined, 1024 * block, 1024);
                }
            }
            return joined;
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and makes the activity visible, so every test begins
        // on a shown screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Clearing isPlaying is the same change Stop makes, after which
        // playStreamsTheToneAndStopEndsIt sees no further writes, so no generator keeps running
        // into the next test.
        activity.isPlaying = false;
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.textView2)).getText().toString();
    }

    /**
     * The bar's scale is log10 of the hertz times 100000, truncated, so 1000 Hz is 300000 and 1 Hz
     * is 0.
     */
    private int progress(final double hz) {
        return (int) (Math.log10(hz) * 100000);
    }

    private RecordingTrack play() {
        // Play is clicked before the swap, so blocks written before it go elsewhere; readers only
        // use blocks made after they call nextBlocks.
        activity.findViewById(R.id.button1).performClick();
        final RecordingTrack track = new RecordingTrack();
        activity.audioTrack = track;
        return track;
    }

    @Test
    public void playStreamsTheToneAndStopEndsIt() throws InterruptedException {
        final RecordingTrack track = play();
        assertTrue(activity.isPlaying);
        // Playing also starts fadeAnimation on the info text.
        assertSame(activity.fadeAnimation, activity.infoText.getAnimation());

        final short[] block = track.nextBlock();
        assertEquals(1024, block.length);
        // Counts upward zero crossings of the left channel while checking that every frame has
        // equal left and right samples, as the default channel mode is Center.
        int rises = 0;
        // Starting at 2 keeps i - 2 in range, and since i is even, i + 1 stays below 1024.
        for (int i = 2; i < block.length; i += 2) {
            assertEquals(block[i], block[i + 1]);
            if (block[i - 2] < 0 && block[i] >= 0) {
                rises++;
            }
        }
        // 512 frames of 440 Hz at 44100 Hz hold 5.1 cycles: about 100 frames a cycle.
        assertTrue(rises == 5 || rises == 6);

        activity.findViewById(R.id.button1).performClick();
        assertSame("a second Play starts no second task", track, activity.audioTrack);

        // button2 is Stop: isPlaying drops at once, and two counts taken 50 ms apart must be
        // equal, showing the writer stopped rather than slowed.
        activity.findViewById(R.id.button2).performClick();
        assertFalse(activity.isPlaying);
        Thread.sleep(50);
        final int written = track.count();
        Thread.sleep(50);
        assertEquals(written, track.count());
    }

    @Test
    public void leavingTheScreenStopsTheTrack() throws InterruptedException {
        final RecordingTrack track = play();
        track.nextBlock();
        // pause() alone must stop the track, while isPlaying is only checked false after stop().
        controller.pause();
        assertTrue(track.stopped);
        controller.stop();
        assertFalse(activity.isPlaying);
    }

    /** How many steps between the block's left samples are off the given slope. */
    private static int offSlope(final short[] block, final double slope) {
        // Steps are taken between left samples two shorts apart; a step counts as off when it
        // misses the slope by more than 2, which allows for rounding to short.
        int off = 0;
        for (int i = 2; i < block.length; i += 2) {
            if (Math.abs(block[i] - block[i - 2] - slope) > 2) {
                off++;
            }
        }
        return off;
    }

    @Test
    public void waveButtonsPickTheShapeOfTheNextBlock() throws InterruptedException {
        final RecordingTrack track = play();
        // Per-frame change of a line crossing the full swing of 65534 in one 440 Hz period: 32767
        // * 2 * 440 / 44100 ≈ 653.8.
        final double slope = 32767 * 2 * Math.PI * 440 / 44100 / Math.PI;

        // button5 gives a square wave: every sample sits at +32767 or -32767.
        activity.findViewById(R.id.button5).performClick();
        for (final short sample : track.nextBlock()) {
            assertEquals(32767, Math.abs(sample));
        }

        activity.findViewById(R.id.button7).performClick();
        // Across a block border too, each step falls along the slope or jumps up the full swing.
        final short[] saw = track.nextBlocks(2);
        // In the falling saw each step is about -653.8, or at the wrap a rise of 65534 - 653.8 ≈
        // 64880, each within 2.
        for (int i = 2; i < saw.length; i += 2) {
            final int step = saw[i] - saw[i - 2];
            assertEquals("a falling saw", step > 0 ? 65534 - slope : -slope, step, 2);
        }

        // button6 gives a triangle that stays at or above zero.
        activity.findViewById(R.id.button6).performClick();
        final short[] triangle = track.nextBlock();
        for (final short sample : triangle) {
            assertTrue(sample >= 0);
        }
        // Half its steps rise along the slope and half fall.
        assertTrue("a triangle", offSlope(triangle, slope) < 300 && offSlope(triangle, -slope) < 300);

        activity.findViewById(R.id.button4).performClick();
        final short[] block = track.nextBlock();
        // button4 gives the sine, checked by x[n-1] + x[n+1] = 2cos(w) x[n] with w = 2π·440/44100,
        // within 4 for rounding; the loop ends one frame early so i + 2 stays inside the block.
        final double twoCos = 2 * Math.cos(2 * Math.PI * 440 / 44100);
        for (int i = 2; i < block.length - 2; i += 2) {
            assertEquals("a sine", twoCos * block[i], block[i - 2] + block[i + 2], 4);
        }
    }

    @Test
    public void channelButtonCyclesCenterLeftRight() throws InterruptedException {
        final RecordingTrack track = play();
        final TextView stereo = activity.findViewById(R.id.stereo);
        final String[] labels = {"Left", "Right", "Center"};
        // Each click moves one mode on: Left zeroes the right channel, Right zeroes the left, and
        // Center gives both the same sample; starting from Center, three clicks come back to it.
        for (int mode = 1; mode <= 3; mode++) {
            stereo.performClick();
            assertEquals(labels[mode - 1], stereo.getText().toString());
            final short[] block = track.nextBlock();
            for (int i = 0; i < block.length; i += 2) {
                if (mode == 1) {
                    assertEquals(0, block[i + 1]);
                } else if (mode == 2) {
                    assertEquals(0, block[i]);
                } else {
                    assertEquals(block[i], block[i + 1]);
                }
            }
        }
    }

    @Test
    public void plusAndMinusStepOneHertzWithinTheRange() {
        // Plus and minus move by one hertz, and the label and bar position follow each change.
        activity.findViewById(R.id.plus).performClick();
        assertEquals(441f, activity.frequency, 0);
        assertEquals("441 Hz", label());
        assertEquals(progress(441), activity.frequencySeekBar.getProgress());
        activity.findViewById(R.id.minus).performClick();
        activity.findViewById(R.id.minus).performClick();
        assertEquals("439 Hz", label());
        assertEquals(progress(439), activity.frequencySeekBar.getProgress());

        // 19999.5 + 1 = 20000.5 is held to the 20000 top and a further plus stays there; likewise
        // 1.5 - 1 = 0.5 is raised to the 1 Hz floor, whose bar position log10(1) * 100000 is 0.
        activity.frequency = 19999.5f;
        activity.findViewById(R.id.plus).performClick();
        assertEquals(20000f, activity.frequency, 0);
        activity.findViewById(R.id.plus).performClick();
        assertEquals(20000f, activity.frequency, 0);
        activity.frequency = 1.5f;
        activity.findViewById(R.id.minus).performClick();
        activity.findViewById(R.id.minus).performClick();
        assertEquals(1f, activity.frequency, 0);
        assertEquals("1 Hz", label());
        assertEquals(0, activity.frequencySeekBar.getProgress());
    }

    @Test
    public void typedFrequencyIsHeldToTheRangeAndNonNumbersAreRefused() {
        final EditText input = activity.findViewById(R.id.editText1);
        // Each setText takes effect at once, with no key press: 1000 gives bar position 300000.
        input.setText("1000");
        assertEquals(1000f, activity.frequency, 0);
        assertEquals("1000 Hz", label());
        assertEquals(300000, activity.frequencySeekBar.getProgress());

        // Out-of-range entries are held to the ends: 30000 becomes 20000 and 0 becomes 1.
        input.setText("30000");
        assertEquals("20000 Hz", label());
        input.setText("0");
        assertEquals(1f, activity.frequency, 0);

        // A non-number leaves the frequency where it was and shows the Wrong toast.
        input.setText("12a");
        assertEquals(1f, activity.frequency, 0);
        assertEquals(activity.getString(R.string.Wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyADragOnTheFrequencyBarSetsTheFrequency() {
        // setProgress outside a touch leaves the frequency alone: 300000 would mean 1000 Hz, yet
        // 440 stays.
        activity.frequencySeekBar.setProgress(300000);
        assertEquals(440f, activity.frequency, 0);

        // Between the start and stop of tracking, the bar drives the frequency: 400000 gives 10^4
        // = 10000 Hz, within 0.5 for float rounding.
        activity.onStartTrackingTouch(activity.frequencySeekBar);
        activity.frequencySeekBar.setProgress(400000);
        activity.onStopTrackingTouch(activity.frequencySeekBar);
        assertEquals(10000f, activity.frequency, 0.5);
        assertEquals("10000 Hz", label());

        // Once tracking has ended, bar changes are ignored again.
        activity.frequencySeekBar.setProgress(200000);
        assertEquals(10000f, activity.frequency, 0.5);
    }

    private void move(final float x, final float y) {
        // A single ACTION_MOVE at the given point, dispatched through the activity and then
        // recycled to the event pool.
        final MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
        activity.dispatchTouchEvent(move);
        move.recycle();
    }

    @Test
    public void swipesStepByAShareOfTheFrequency() {
        // Points 5 and 2 pixels in from the right and bottom edges of the window.
        final int right = activity.getWindow().getDecorView().getWidth() - 5;
        final int bottom = activity.getWindow().getDecorView().getHeight() - 2;
        // The first move sets the starting point; frequency is set to 440 after it, so whatever
        // that move did is overwritten.
        move(right, bottom);
        activity.frequency = 440;

        // Moving 20 px up at the right edge adds the larger share: 440 * 1.07 = 470.8, shown as
        // 471 Hz.
        move(right, bottom - 20);
        assertEquals(440 * 1.07f, activity.frequency, 0.01);
        assertEquals("471 Hz", label());
        assertEquals(progress(activity.frequency), activity.frequencySeekBar.getProgress());

        activity.frequency = 1000;
        // Moving left along the bottom to x = 5 takes off a smaller share, 0.7 percent: 1000
        // becomes 993.
        move(5, bottom);
        assertEquals(993f, activity.frequency, 0.01);

        // Swipes stop at the range ends: 20000 does not rise and 1 does not fall.
        activity.frequency = 20000;
        move(right, bottom - 20);
        assertEquals(20000f, activity.frequency, 0);
        activity.frequency = 1;
        move(right, bottom);
        assertEquals(1f, activity.frequency, 0);
    }

    @Test
    public void subTestGlidesFromMaxDownToMin() throws InterruptedException {
        // button3 opens the range dialog with min and max fields.
        activity.findViewById(R.id.button3).performClick();
        final Dialog range = ShadowDialog.getLatestDialog();
        assertTrue(range.isShowing());
        ((EditText) range.findViewById(R.id.min)).setText("100");
        ((EditText) range.findViewById(R.id.max)).setText("200");
        // The glide's 150 ms wait takes no time under Robolectric, whose clock sleeps under this
        // lock; holding it keeps the glide behind Start setting isPlaying, as the wait does.
        synchronized (ShadowPausedSystemClock.class) {
            range.findViewById(R.id.start).performClick();
        }

        // Start closes the dialog and starts playing; the glide falls from max toward min, so the
        // wait ends once the frequency reaches 100, and it must not yet be below 99.
        assertFalse(range.isShowing());
        assertTrue(activity.isPlaying);
        assertTrue(Screen.runUntil(() -> activity.frequency <= 100));
        assertTrue(activity.frequency > 99);
        // A condition that never holds lets queued main-looper work run until runUntil gives up,
        // before the label is read.
        Screen.runUntil(() -> false);
        assertEquals("99 Hz", label());
    }

    @Test
    public void rangeFieldsAreHeldToTheRangeAndCancelCloses() {
        activity.findViewById(R.id.button3).performClick();
        final Dialog range = ShadowDialog.getLatestDialog();
        final EditText min = range.findViewById(R.id.min);
        final EditText max = range.findViewById(R.id.max);
        // The bounds are held like the frequency field: 0 becomes 1 and 25000 becomes 20000, while
        // "x" and empty text leave both values unchanged and show the Wrong toast.
        min.setText("0");
        max.setText("25000");
        assertEquals(1f, activity.minTone, 0);
        assertEquals(20000f, activity.maxTone, 0);
        min.setText("x");
        max.setText("");
        assertEquals(1f, activity.minTone, 0);
        assertEquals(20000f, activity.maxTone, 0);
        assertEquals(activity.getString(R.string.Wrong), ShadowToast.getTextOfLatestToast());

        range.findViewById(R.id.cancel).performClick();
        assertFalse(range.isShowing());
    }
}
