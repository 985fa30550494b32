/*
 * AsyncSource variant that re-declares transform, which takes a SuspendingConsumer collector and a
 * CoroutineContinuation and returns a nullable Object.
 */
package com.bratavio.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResponseTransformer<T> extends AsyncSource<T> {
   @Override
   @Nullable
   Object transform(@NotNull SuspendingConsumer<? super T> collector, @NotNull CoroutineContinuation<?> continuation);
}
