package com.privanex.tonegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the tests need to follow the screen. */
final class Screen {

    private Screen() {
    }

    /**
     * Runs the main looper until a condition holds, for work that the app's worker threads post
     * to it; gives up after about two seconds.
     */
    static boolean runUntil(final BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of a 10 ms sleep give the two seconds, plus however long each idle takes.
        for (int i = 0; i < 200; i++) {
            // Idling first means work already posted is run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The pause gives worker threads time to post more work before the next idle.
            Thread.sleep(10);
        }
        // A timeout returns false rather than throwing, so callers must check the result.
        return false;
    }

    /** The first text view under root whose text, trimmed, is the given one; null if none. */
    static TextView text(final View root, final String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, with each view checked before its children, so the
                // first match in that order wins.
                final TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
