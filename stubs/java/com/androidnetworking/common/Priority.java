package com.androidnetworking.common;

/**
 * Stand-in for Priority (Fast Android Networking): the request priority this app sets.
 */
public enum Priority {
    MEDIUM
}
