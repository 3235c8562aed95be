package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Mobile Ads request: the network extras it was built with.
 */
public final class d_2 {

    final Map<Class<?>, Bundle> networkExtras;

    d_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }
}
