package com.bratavio.platform.components.activities;

/** The two lists of numbers ScrAtSimChgNotification edits. */
enum ScreenMode {
    NUMBERS_FOR_SIM_CHANGE_NOTIFICATION,
    NUMBER_ON_BLOCKED_DEVICE_SCREEN
}
