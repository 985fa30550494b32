package com.bratavio.core;

/**
 * The app stores the before-download scan knows, by package name.
 */
class ConfigRegistry {
    static BaseScanner lookup(String packageName) {
        if ("com.android.vending".equals(packageName)) {
            return new GooglePlayScanner();
        }
        return null;
    }
}
