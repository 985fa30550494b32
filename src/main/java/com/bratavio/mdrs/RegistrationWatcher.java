package com.bratavio.mdrs;

/** Whether the registration screen is open and watching for the registration to complete. */
public final class RegistrationWatcher {
    private static volatile boolean enabled;

    private RegistrationWatcher() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
