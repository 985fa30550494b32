/*
 * Picks, once when the class loads, the DelaySource that getMainDispatcher returns for the life of
 * the process.
 */
package com.bratavio.core;

public final class MainDispatcherHolder {

    /**
     * Static fields initialise in order, so this flag must be declared before mainDispatcher;
     * otherwise loadMainDispatcher would read it as false.
     */
    private static final boolean useMainDelay = FlagAccessorsKt.getBooleanFlag("kotlinx.coroutines.main.delay", false);
    private static final DelaySource mainDispatcher = loadMainDispatcher();

    public static final DelaySource getMainDispatcher() {
        return mainDispatcher;
    }

    // Uses the main dispatcher only when opted in and usable, else the default one
    private static final DelaySource loadMainDispatcher() {
        if (!useMainDelay) {
            return kotlinx.coroutines.jiijijliillliliil.ijijijljiijijliil;
        }

        MainDispatcher scope = CoroutineDispatchers.getScope();
        return (!MainDispatcherChecks.isMissing(scope) && (scope instanceof DelaySource))
                ? (DelaySource) scope
                : kotlinx.coroutines.jiijijliillliliil.ijijijljiijijliil;
    }
}
