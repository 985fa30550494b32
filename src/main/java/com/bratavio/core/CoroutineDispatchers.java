package com.bratavio.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Unconfined;

/**
 * Static fields hand every caller the same dispatcher instances.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
    private static final CoroutineDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
    private static final CoroutineDispatcher ioDispatcher = Unconfined.INSTANCE;
    public static final CoroutineDispatcher mainDispatcher = MainDispatcher2.INSTANCE;

    private CoroutineDispatchers() {
    }

    public static MainDispatcher getScope() {
        return ScopeHolder.scope;
    }

    public static CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }
}
