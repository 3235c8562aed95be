/*
 * Background thread that sleeps 1 ms and then posts an AnalyticsInitTask to the UI thread. If
 * interrupted during the sleep, it prints the trace and posts nothing.
 */
package com.privanex.tonegenerator;

final class InitThread extends Thread {

    final MainActivity activity;

    InitThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            Thread.sleep(1);
            activity.runOnUiThread(new AnalyticsInitTask(this));

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
