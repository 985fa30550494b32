/*
 * Adds start and stop callbacks on top of ServiceLifecycle.
 */
package com.bratavio.core;

public interface LifecycleListener extends ServiceLifecycle {
    void onStart();

    void onStop();
}
