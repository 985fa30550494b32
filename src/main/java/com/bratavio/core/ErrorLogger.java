/*
 * Future callback that ignores successful results and hands any failure, with the description
 * given at construction, to the app's error reporter.
 */
package com.bratavio.core;

final class ErrorLogger implements FutureCallback<Object> {
    final String description;

    @Override
    public final void onSuccess(final Object o) {
    }

    @Override
    public final void onFailure(final Throwable t) {
        AppContext.getErrorReporter().report(t, this.description);
    }

    ErrorLogger(final String description) {
        this.description = description;
    }
}
