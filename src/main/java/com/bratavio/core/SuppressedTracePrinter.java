/*
 * Records suppressed throwables in a side map keyed by the primary throwable and prints them after
 * its stack trace. addSuppressed creates the list for a throwable on first use. Both print methods
 * only look the list up, and they print just the main trace when nothing was recorded.
 */
package com.bratavio.core;

import java.io.PrintWriter;
import java.util.List;

final class SuppressedTracePrinter extends SuppressionStrategy {
    private final SuppressedThrowableMap suppressedMap;

    SuppressedTracePrinter() {
        super();
        this.suppressedMap = new SuppressedThrowableMap();
    }

    @Override
    public final void addSuppressed(final Throwable t, final Throwable toSuppress) {
        // Only the identical instance is rejected; a different throwable, even of the same type
        // and message, is accepted.
        if (toSuppress == t) {
            throw new IllegalArgumentException("Self suppression is not allowed.", toSuppress);
        }
        // true asks the map to create an empty list when t has none yet, so the add always has a
        // target.
        this.suppressedMap.get(t, true).add(toSuppress);
    }

    @Override
    public final void printSuppressedTrace(final Throwable t) {
        t.printStackTrace();
        // false looks up without creating an entry, so null means nothing was suppressed for t.
        final List<Throwable> suppressedList = this.suppressedMap.get(t, false);
        if (suppressedList == null) {
            return;
        }
        // Iteration holds the list's own monitor, the same object used for each suppressed list.
        synchronized (suppressedList) {
            for (final Throwable suppressed : suppressedList) {
                System.err.print("Suppressed: ");
                suppressed.printStackTrace();
            }
        }
    }

    @Override
    public final void printSuppressedTraceTo(final Throwable t, final PrintWriter printWriter) {
        t.printStackTrace(printWriter);
        final List<Throwable> suppressedList = this.suppressedMap.get(t, false);
        if (suppressedList == null) {
            return;
        }
        synchronized (suppressedList) {
            for (final Throwable suppressed : suppressedList) {
                // Each suppressed trace is written after a Suppressed: prefix to the same writer
                // as the main trace.
                printWriter.print("Suppressed: ");
                suppressed.printStackTrace(printWriter);
            }
        }
    }
}
