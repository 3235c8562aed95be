package com.privanex.tonegenerator;

/**
 * Runs one DelayedUpdateTask on the UI thread carrying the given time, then sleeps 300 ms and
 * ends.
 */
final class DelayedUpdateThread extends Thread {

    final MainActivity activity;
    final long time;

    DelayedUpdateThread(MainActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    public void run() {

        try {
            activity.runOnUiThread(new DelayedUpdateTask(this));
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
