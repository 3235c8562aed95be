package com.privanex.tonegenerator;

import android.view.View;

final class ModeZeroClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeZeroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Sets adDisplayCount to 0.
        activity.adDisplayCount = 0;
    }
}
