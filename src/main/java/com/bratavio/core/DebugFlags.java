package com.bratavio.core;

public final class DebugFlags {
    /**
     * Both flags default to false, and both keys share one prefix.
     */
    public static final Flag3<Boolean> debugLoggingEnabled = Flag3.define("gads:debug_logging_feature:enable", false);
    public static final Flag3<Boolean> interceptWebView = Flag3.define("gads:debug_logging_feature:intercept_web_view", false);
}
