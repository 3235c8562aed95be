/*
 * Dialog button handler with an empty onClick. Pressing the button changes no MainActivity state.
 */
package com.privanex.tonegenerator;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    EmptyDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
