package com.privanex.tonegenerator;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {

    private MainActivity activity;

    ModeOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Sets adDisplayCount to 1.
        activity.adDisplayCount = 1;
    }
}
