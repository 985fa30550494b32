package com.bratavio.mdrs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result of a feature's permission request in the console policy flow: whether all were granted
 * and, for each one still missing, whether the feature requires it ("true"/"false"). The
 * permission manager reports through its own listener, whose result this forwards.
 */
public interface PermissionResultListener extends com.bratavio.core.PermissionResultListener {
    void onPermissionStatus(boolean isAllPermissionGranted, Map<String, String> missingPermission);

    @Override
    default void onResult(boolean granted, Map<String, Boolean> results) {
        Map<String, String> missing = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            missing.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        onPermissionStatus(granted, missing);
    }
}
