/*
 * Declares a single accessor for an ActivityResultRegistry.
 */
package com.bratavio.core;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryProvider {

    ActivityResultRegistry getActivityResultRegistry();
}
