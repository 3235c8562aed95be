package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener: closed a(), left application b(), opened c(), and
 * failed loads. Every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
