/*
 * Declares three Boolean flags through Flag3.define, each keyed by its string name and defaulting
 * to false.
 */
package com.bratavio.core;

public final class Flags {
    public static final Flag3<Boolean> forceDynamiteLoading = Flag3.define("gad:force_dynamite_loading_enabled", false);
    public static final Flag3<Boolean> forceLocalLoading = Flag3.define("gad:force_local_loading_enabled", false);
    public static final Flag3<Boolean> sdkCsiWriteToFile = Flag3.define("gads:sdk_csi_write_to_file", false);
}
