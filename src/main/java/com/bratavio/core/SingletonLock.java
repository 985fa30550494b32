package com.bratavio.core;

/**
 * Lock object (its class) under which singletons of the browser are created.
 */
public final class SingletonLock {
    private SingletonLock() {
    }
}
