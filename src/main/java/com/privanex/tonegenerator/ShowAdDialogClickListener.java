/*
 * Click handler that builds a new RangeDialog from MainActivity and its activity field and shows
 * it. It does this on every click.
 */
package com.privanex.tonegenerator;

import android.view.View;

final class ShowAdDialogClickListener implements View.OnClickListener {

    private boolean shown;
    private MainActivity activity;

    ShowAdDialogClickListener(MainActivity activity) {
        this.activity = activity;
        shown = false;
    }

    @Override
    public void onClick(View v) {
        RangeDialog rangeDialog = new RangeDialog(activity, this.activity.activity);
        rangeDialog.show();
    }

}
