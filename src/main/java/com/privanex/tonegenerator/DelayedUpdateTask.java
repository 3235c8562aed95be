package com.privanex.tonegenerator;

final class DelayedUpdateTask implements Runnable {

    private DelayedUpdateThread task;

    DelayedUpdateTask(DelayedUpdateThread task) {
        this.task = task;
    }


    @Override
    public void run() {

        // The interstitial is requested before lastBackPressTime is updated to the value passed
        // in.
        task.activity.showInterstitial();
        task.activity.lastBackPressTime = task.value;


    }
}
