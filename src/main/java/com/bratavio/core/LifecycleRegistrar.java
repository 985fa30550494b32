package com.bratavio.core;

import android.app.Application;

/**
 * Interface for lifecycle callback registration
 */
public interface LifecycleRegistrar {
    /**
     * Registers an activity lifecycle callback
     * @param callback Callback to register
     */
    void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
}
