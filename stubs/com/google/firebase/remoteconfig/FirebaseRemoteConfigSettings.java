package com.google.firebase.remoteconfig;

/**
 * Stand-in for the remote config settings; with no server to fetch from, they hold nothing.
 */
public final class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {

        /**
         * The flag is ignored here, unlike the Firebase builder, which keeps it.
         */
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
