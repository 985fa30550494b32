/*
 * Wraps another executor so that each submitted command runs inside a guard, which logs any
 * Exception instead of letting it escape run.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

class ExceptionSafeExecutor implements Executor {

    private final Executor executor;

    ExceptionSafeExecutor(Executor proxiedExecutor) {
        executor = proxiedExecutor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(new SafeRunnable(command));
    }

    static class SafeRunnable implements Runnable {
        private final Runnable delegate;

        SafeRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception exception) {
                RuntimeLog.error("Executor", "Background execution failure.", exception);
            }
        }
    }
}
