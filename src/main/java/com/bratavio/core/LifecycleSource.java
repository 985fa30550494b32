/*
 * Deprecated interface adding a LifecycleRegistry getter to LifecycleHolder.
 */
package com.bratavio.core;

import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LifecycleSource extends LifecycleHolder {
    LifecycleRegistry getLifecycle2();
}
