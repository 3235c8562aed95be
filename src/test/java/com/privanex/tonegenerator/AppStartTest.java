/*
 * Starts MainActivity under Robolectric with no consent choice saved and checks the first screen:
 * the application class, the 440 Hz default label, the Play button, the frequency bar position and
 * that button7 exists. The consent dialog is waited for rather than read at once, since it reaches
 * the main looper from another thread. It must offer only the accept button.
 */
package com.privanex.tonegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsTheMainScreenAndTheConsentDialog() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals("440 Hz", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertEquals("Play", ((TextView) activity.findViewById(R.id.button1)).getText().toString());
        // The bar holds log10 of the frequency times 100000, truncated: log10(440) = 2.643452...,
        // which gives 264345.
        assertEquals(264345, activity.frequencySeekBar.getProgress());
        assertNotNull(activity.findViewById(R.id.button7));

        assertTrue(Screen.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        final AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle().toString());
        assertEquals("I accept", consent.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // With no negative button shown on a first start, the dialog can only be accepted.
        assertFalse(consent.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
