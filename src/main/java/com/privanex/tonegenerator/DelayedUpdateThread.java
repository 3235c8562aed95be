package com.privanex.tonegenerator;

/**
 * Runs one DelayedUpdateTask on the UI thread carrying the given value, then sleeps 300 ms and
 * ends.
 */
final class DelayedUpdateThread extends Thread {

    final MainActivity activity;
    final long value;

    DelayedUpdateThread(MainActivity activity, long value) {
        this.activity = activity;
        this.value = value;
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
