/*
 * Callback given an overall granted flag and a map from string keys to boolean results.
 */
package com.bratavio.core;

import java.util.Map;

public interface PermissionResultListener {
    void onResult(boolean granted, Map<String, Boolean> results);
}
