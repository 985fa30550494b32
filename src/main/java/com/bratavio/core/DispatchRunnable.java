/*
 * Runnable that passes the source holder's result to the target handler, reading the result when
 * run executes rather than when the runnable is built.
 */
package com.bratavio.core;

final class DispatchRunnable implements Runnable {
    private final ResultHandler target;
    private final ResultHolder source;

    @Override
    public final void run() {
        this.target.handle(this.source.result);
    }

    DispatchRunnable(ResultHandler target, ResultHolder source) {
        this.target = target;
        this.source = source;
    }
}
