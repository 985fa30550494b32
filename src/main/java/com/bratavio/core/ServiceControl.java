package com.bratavio.core;

/**
 * A service module that MainServiceManager tells about an app upgrade, with the saved and the
 * current version codes. A module with nothing to migrate keeps the empty default.
 */
public interface ServiceControl {
    default void onUpgrade(int oldVersion, int newVersion) {
    }
}
