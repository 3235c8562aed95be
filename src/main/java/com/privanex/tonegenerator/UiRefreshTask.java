/*
 * Runnable, posted by UiRefreshThread, that creates and shows a new ConsentDialog each time it
 * runs.
 */
package com.privanex.tonegenerator;

final class UiRefreshTask implements Runnable {

    private UiRefreshThread thread;

    UiRefreshTask(UiRefreshThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        (new ConsentDialog(thread.activity)).show();
    }
}
