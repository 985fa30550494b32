package com.bratavio.core;

final class VersionInfo {
    public static final VersionInfo instance = new VersionInfo();

    private VersionInfo() {
    }

    /**
     * Returns a new object on each call, always 1.8.0.
     */
    public static final SemanticVersion getVersion() {
        return new SemanticVersion(1, 8, 0);
    }
}
