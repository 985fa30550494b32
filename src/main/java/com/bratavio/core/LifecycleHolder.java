/*
 * Gives access to the androidx Lifecycle of the implementing object.
 */
package com.bratavio.core;

import androidx.lifecycle.Lifecycle;

public interface LifecycleHolder {
    Lifecycle getLifecycle();
}
