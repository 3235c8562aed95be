/*
 * Background thread that posts one UiRefreshTask to the UI thread, then sleeps 10 ms and ends. An
 * interrupt only prints its trace.
 */
package com.privanex.tonegenerator;

final class UiRefreshThread extends Thread {

    final MainActivity activity;

    UiRefreshThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            activity.runOnUiThread(new UiRefreshTask(this));

            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
