package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase remote config. The server can't be had here: the config holds the
 * defaults it is given, and a fetch completes at once, successfully, with nothing new.
 */
public final class a {

    private final Map<String, Object> values = new HashMap<>();

    a() {
    }

    /** Takes the config settings; with no server to fetch from, they change nothing. */
    public void a(FirebaseRemoteConfigSettings configSettings) {
    }

    /** Sets default values. */
    public synchronized void a(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    /** Fetches from the server: done at once, with nothing new. */
    public Task b() {
        return new Task(true);
    }

    /** Activates fetched values; as none were fetched, nothing changes and it returns false. */
    public boolean a() {
        return false;
    }

    /** The value of a key as a string; "" when the key is missing. */
    public synchronized String a(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The value of a key as a long; 0 when the key is missing or not a number. */
    public long b(String key) {
        try {
            return Long.parseLong(a(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
