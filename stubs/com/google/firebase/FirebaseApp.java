package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for the default Firebase app, which hands out its components; the only one used here
 * is remote config.
 */
public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The component of the given class. */
    public <T> T get(Class<T> componentClass) {
        return componentClass.cast(remoteConfigComponent);
    }
}
