package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Ads metadata: entries set on it are kept, on commit, in the app's
 * "unityads-metadata" preferences, where the ad service would read them.
 */
public final class MetaData {

    private final Context context;
    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    /** Sets an entry. */
    public void set(String key, Object value) {
        entries.put(key, value);
    }

    /** Stores the entries. */
    public void commit() {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.commit();
    }
}
