/*
 * Builds an Intent that opens the system Usage Access settings screen.
 */
package com.bratavio.core;

import android.content.Intent;

final class UsageAccessIntents {
    static Intent usageAccessSettingsIntent() {
        return new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    }
}
