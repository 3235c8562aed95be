package com.appbrain;

/**
 * Stand-in for the AppBrain interstitial listener interface: presented, dismissed(clicked),
 * failed(error), clicked and loaded.
 */
public interface ad {

    void a();

    void a(boolean wasClicked);

    void a(int error);

    void b();

    void c();
}
