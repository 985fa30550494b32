package com.bratavio.core;

/**
 * Entry to the web-security engine for code outside it. The engine's stop is
 * WebSecService.stop() (platform.services), which is not in the build yet: until it is, stop()
 * only records the request. PinViewModel.resetSession, its only caller, is itself never called.
 */
public final class WebSecurityFacade {
    private WebSecurityFacade() {
    }

    public static void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecurityFacade : stop requested (engine not in build)");
        }
    }
}
