package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config component: one config a namespace.
 */
public final class RemoteConfigComponent {

    private final Map<String, a> configs = new HashMap<>();

    /** The config of a namespace. */
    public synchronized a get(String namespace) {
        a config = configs.get(namespace);
        if (config == null) {
            config = new a();
            configs.put(namespace, config);
        }
        return config;
    }
}
