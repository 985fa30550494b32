/*
 * Holds coroutine dispatchers as static fields set once when the class loads, and exposes the
 * default and main ones through static getters.
 */
package com.bratavio.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Unconfined;

public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    private static final CoroutineDispatcher ioDispatcher = Unconfined.INSTANCE;
    /**
     * Public and also returned by getMainDispatcher; getScope instead calls Dispatchers.getMain on
     * each call.
     */
    public static final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    private CoroutineDispatchers() {
    }

    public static MainCoroutineDispatcher getScope() {
        return Dispatchers.getMain();
    }

    public static CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }
}
