/*
 * Static facade that forwards each boolean, int, long and string flag lookup to FlagReader or
 * FlagValues. It passes every argument and result through unchanged.
 */
package com.bratavio.core;

public final class FlagAccessorsKt {

    public static final boolean getBooleanFlag(String key, boolean def) {
        return FlagReader.getBooleanFlag(key, def);
    }

    /**
     * The two bounds are handed to FlagReader as given; this method adds no checks of its own.
     */
    public static final long getLongFlag(String key, long def, long minTimestamp, long maxTimestamp) {
        return FlagReader.getLongFlag(key, def, minTimestamp, maxTimestamp);
    }

    /**
     * Takes an extra int and Object beyond getIntFlag and forwards them unchanged to FlagReader.
     */
    public static int getIntFlagWithDefaults(String str, int defaultInt, int minTimestamp, int maxTimestamp, int minSecondaryAxisSize, Object obj) {
        return FlagReader.getIntFlagWithDefaults(str, defaultInt, minTimestamp, maxTimestamp, minSecondaryAxisSize, obj);
    }

    public static final int getIntConstant() {
        return FlagValues.getIntConstant();
    }

    public static final int getIntFlag(String key, int def, int min, int max) {
        return FlagReader.getIntFlag(key, def, min, max);
    }

    public static final String getStringFlag(String key) {
        return FlagValues.getStringFlag(key);
    }

    public static long getLongFlagWithDefaults(String str, long defaultLong, long minTimestamp, long maxTimestamp, int minSecondaryAxisSize, Object obj) {
        return FlagReader.getLongFlagWithDefaults(str, defaultLong, minTimestamp, maxTimestamp, minSecondaryAxisSize, obj);
    }
}
