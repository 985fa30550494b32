package com.bratavio.platform.mobile;

/**
 * The build constants the Android build would generate for this module. This is a release build,
 * so the checks that debug builds skip stay on.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
