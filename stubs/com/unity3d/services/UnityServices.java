package com.unity3d.services;

/**
 * Stand-in for Unity services; only its error kinds are used.
 */
public final class UnityServices {

    private UnityServices() {
    }

    public enum UnityServicesError {
        INVALID_ARGUMENT,
        INIT_SANITY_CHECK_FAIL
    }
}
