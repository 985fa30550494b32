/*
 * Extends LifecycleHolder with access to an OnBackPressedDispatcher.
 */
package com.bratavio.core;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedProvider extends LifecycleHolder {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
