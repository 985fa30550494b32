/*
 * A Callable that waits for two futures and combines their string results into a StringPair.
 */
package com.bratavio.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class StringPairCallable implements Callable {
    private final ResultFuture firstFuture;
    private final ResultFuture secondFuture;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future first = this.firstFuture;
        Future second = this.secondFuture;
        // The first get blocks before the second starts. Any InterruptedException or
        // ExecutionException propagates, and a result that is not a String throws
        // ClassCastException.
        return new StringPair((String) first.get(), (String) second.get());
    }

    StringPairCallable(ResultFuture firstFuture, ResultFuture secondFuture) {
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
    }
}
