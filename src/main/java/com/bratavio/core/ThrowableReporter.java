/*
 * A ReporterBase that hands each call straight to the Throwable's own methods: printing to a
 * writer, printing to standard error, and adding a suppressed exception.
 */
package com.bratavio.core;

import java.io.PrintWriter;

final class ThrowableReporter extends ReporterBase {

    @Override
    public final void printStackTrace(Throwable error, PrintWriter writer) {
        error.printStackTrace(writer);
    }

    @Override
    public final void addSuppressed(Throwable error, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when suppressed is error itself,
        // and NullPointerException when suppressed is null.
        error.addSuppressed(suppressed);
    }

    @Override
    public final void logStackTrace(Throwable error) {
        error.printStackTrace();
    }

    ThrowableReporter() {
        super();
    }
}
