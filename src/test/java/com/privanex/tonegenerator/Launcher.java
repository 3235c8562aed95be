package com.privanex.tonegenerator;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the system would, with Robolectric as its host, and prints what the screen
 * shows. Surefire's default name patterns leave it out of the test run; start it with
 * {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first run a worker thread posts the consent dialog to the main looper.
        Screen.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(R.id.main));
        // Null when no consent dialog came within the wait, as on a start with a saved choice; the
        // wait's result is ignored for that reason.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Prints the visible tree depth first, one line for each non-empty text or described image. An
     * invisible group hides all of its children.
     */
    private static void print(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and input fields are TextViews too, so they print their text here and are not
        // looked into.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().trim());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
