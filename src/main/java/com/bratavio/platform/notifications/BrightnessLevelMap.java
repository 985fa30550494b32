package com.bratavio.platform.notifications;

/**
 * Maps a brightness level (LOW, MEDIUM, HIGH, less one) to its branch of the brightness button.
 */
final class BrightnessLevelMap {
    static final int[] levels = {1, 2, 3};

    private BrightnessLevelMap() {
    }
}
