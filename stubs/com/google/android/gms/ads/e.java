package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads request builder.
 */
public final class e {

    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    /** Adds the extras bundle for a mediation adapter. */
    public e a(Class<?> adapter, Bundle extras) {
        networkExtras.put(adapter, extras);
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2(new HashMap<>(networkExtras));
    }
}
