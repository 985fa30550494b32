package com.bratavio.mdrs;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers the console policy screens launch their background work on. */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    /** For blocking work: preferences and reports. */
    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    /** For short computations off the main thread. */
    public static CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }
}
