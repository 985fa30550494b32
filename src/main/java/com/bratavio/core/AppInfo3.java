/*
 * Immutable holder of string, flag and counter values set once by its constructors, plus three
 * status string constants.
 */
package com.bratavio.core;

public class AppInfo3 {
    public static final String STATUS_ACTIVATED = "activated";
    public static final String STATUS_CONFIGURED = "configured";
    public static final String STATUS_NEW = "new";
    public final boolean active;
    public final String activationKey;
    public final String deviceId;
    public final String displayName;
    public final String email;
    public final int maxRetries;
    public final int retryCount;
    public final String secret;
    public final String token;

    public AppInfo3(String str, String str2, String str3, String str4, boolean z) {
        // Shorter form for callers without the last two strings: secret and activationKey become
        // null and both counters start at 0.
        this(str, str2, str3, str4, null, null, z, 0, 0);
    }

    /**
     * Parameters map by position: str to deviceId, str2 to token, str3 to email, str4 to
     * displayName, str5 to secret, str6 to activationKey, z to active, i to retryCount, i2 to
     * maxRetries.
     */
    public AppInfo3(String str, String str2, String str3, String str4, String str5, String str6, boolean z, int i, int i2) {
        this.deviceId = str;
        this.token = str2;
        this.email = str3;
        this.displayName = str4;
        this.secret = str5;
        this.activationKey = str6;
        this.active = z;
        this.retryCount = i;
        this.maxRetries = i2;
    }
}
