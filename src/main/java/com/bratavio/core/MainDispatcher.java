/*
 * Base for main-thread coroutine dispatchers. toString reports Dispatchers.Main or
 * Dispatchers.Main.immediate when this instance is the one from CoroutineDispatchers.getScope or
 * that dispatcher's immediate variant. Otherwise it falls back to the simple class name and an
 * identity hash.
 */
package com.bratavio.core;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcher extends CoroutineDispatcher {
    protected final String describeMainDispatcher() {
        MainDispatcher scope = CoroutineDispatchers.getScope();
        if (this == scope) {
            return "Dispatchers.Main";
        }
        MainDispatcher immediate = null;
        try {
            immediate = scope.getImmediate();
        } catch (UnsupportedOperationException unused) {
            // The main dispatcher may not offer an immediate variant.
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        // A null result tells toString to use the class-name and hash fallback.
        return null;
    }

    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        String describeMainDispatcher = describeMainDispatcher();
        return describeMainDispatcher != null ? describeMainDispatcher : ObjectStringsKt.getSimpleClassName(this) + '@' + ObjectStringsKt.identityHexString(this);
    }
}
