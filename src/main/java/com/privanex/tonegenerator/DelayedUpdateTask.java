package com.privanex.tonegenerator;

final class DelayedUpdateTask implements Runnable {

    private DelayedUpdateThread thread;

    DelayedUpdateTask(DelayedUpdateThread thread) {
        this.thread = thread;
    }


    @Override
    public void run() {

        // The interstitial is requested before lastInterstitialTime is updated to the time passed
        // in.
        thread.activity.showInterstitial();
        thread.activity.lastInterstitialTime = thread.time;


    }
}
