package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads interstitial. The ad service can't be had here: every load ends,
 * on the main thread as the SDK reports it, in the listener's onAdFailedToLoad with no fill, and
 * nothing is ever loaded to show.
 */
public final class i {

    /** The error code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public i(Context context) {
    }

    /** Takes the ad unit id; with no ad service, no unit is asked for. */
    public void a(String unitId) {
    }

    /** Sets the listener. */
    public void a(AdListener listener) {
        adListener = listener;
    }

    /** Loads an ad for the request; it fails with no fill. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded; never here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
