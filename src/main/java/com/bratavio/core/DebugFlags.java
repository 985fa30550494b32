/*
 * Holds static debug switches, header names, store package names and fixed string constants.
 * isDebugEnabled reads only the test-mode switch.
 */
package com.bratavio.core;

public final class DebugFlags {
    /**
     * Each flag is created by Flag3.define from a string key and a default of false.
     */
    public static final Flag3<Boolean> debugLoggingEnabled = Flag3.define("gads:debug_logging_feature:enable", false);
    public static final Flag3<Boolean> interceptWebView = Flag3.define("gads:debug_logging_feature:intercept_web_view", false);

    /**
     * Plain mutable statics that start false and can be set from anywhere in the program.
     */
    public static boolean isLoggingEnabled = false;
    public static boolean isTestMode = false;
    /**
     * Authorization is the standard HTTP header name; the two X- values are custom header names.
     */
    public static final String AUTHORIZATION = "Authorization";
    public static final String REG_AUTH = "X-QH-Registration";
    public static final String RES_KEY_SEL = "X-QH-Key-Selection";

    /**
     * Three app-store package names, kept as separate constants rather than as a collection.
     */
    public static final String PLAYSTORE_ID_1 = "com.android.vending";
    public static final String PLAYSTORE_ID_2 = "com.google.play";
    public static final String PLAYSTORE_ID_3 = "com.amazon.venezia";

    public static final String enCACHE_REF_REQ_URL = "tmfqrzgxhwynfjv4ezopvhdn";
    public static final String enDB_VERSION_REQ_URL = "tmfqrzgxhwynfjv4jjwie{hwvnrn";
    public static final String enSCANAPP_REQ_URL = "tmfqrzgxhwynfjv4vhdsdup";
    public static final String enAPPINFO_REQ_URL = "tmfqrzgxhwynfjv4vfyjdusnqko";
    public static final String enSECKEY_REQ_URL = "kfqivmdph4vfyjvjfwhynjy";
    public static final String enREG_REQ_URL = "kfqivmdph4ujjnvyufwnrn";
    public static final String enIS_SAFE_REQ_URL = "tmfqrzgxhwynfjv4vhdssqd~vyrwhfsp";
    public static final String enAPPSTATS_REQ_URL = "tmfqrzgxhwynfjv4dusxwfws";

    /** Whether debug-only output (the debug toast) is shown: in test mode. */
    public static boolean isDebugEnabled() {
        // Depends on isTestMode alone, so setting isLoggingEnabled has no effect on this result.
        return isTestMode;
    }
}
