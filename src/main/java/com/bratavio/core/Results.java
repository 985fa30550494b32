/*
 * Helpers for Kotlin's Result encoding. createFailure wraps a non-null throwable in
 * Result.Failure, and throwOnFailure rethrows the wrapped throwable unchanged, even a checked one,
 * while any other value passes silently.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class Results {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw Results.<RuntimeException>sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
