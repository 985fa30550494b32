/*
 * Singleton whose getVersion builds a new KotlinVersion object for 1.8.0 on every call.
 */
package com.bratavio.core;

import kotlin.KotlinVersion;

final class VersionInfo {
    public static final VersionInfo instance = new VersionInfo();

    private VersionInfo() {
    }

    public static final KotlinVersion getVersion() {
        return new KotlinVersion(1, 8, 0);
    }
}
