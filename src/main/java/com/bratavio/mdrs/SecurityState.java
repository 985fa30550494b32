package com.bratavio.mdrs;

/**
 * Whether the security adviser has advice the user has not opened yet. Its checks set it; its
 * screen clears it.
 */
public final class SecurityState {
    private static volatile boolean enabled;

    private SecurityState() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
