package com.bratavio.core;

/**
 * Lifecycle steps MainServiceManager runs on a module: first run, initialize, deinitialize and
 * refresh. A module overrides the steps it needs; the rest do nothing.
 */
public interface ServiceLifecycle {
    default void onFirstRun() {
    }

    default void onInitialize() {
    }

    default void onDeinitialize() {
    }

    default void onRefresh() {
    }

    default void onRelease() {
    }
}
