package com.bratavio.platform.notifications;

/**
 * The three levels the quick-settings brightness button steps through.
 */
final class BrightnessLevel {
    static final int LOW = 1;
    static final int MEDIUM = 2;
    static final int HIGH = 3;

    private BrightnessLevel() {
    }
}
