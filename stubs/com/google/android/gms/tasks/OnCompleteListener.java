package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services task listener.
 */
public interface OnCompleteListener {

    void onComplete(Task task);
}
