/*
 * Helper for closing a Closeable during exception handling. If a primary failure is already in
 * flight, a close error is kept as a suppressed exception instead of replacing that failure.
 */
package com.bratavio.core;

import java.io.Closeable;

public final class ResourceUtils {
    // Closes the resource; a failure while closing is attached to the primary exception when there is one.
    public static final void closeSuppressed(final Closeable $this$safeClose, Throwable primaryException) {
        try {
            if ($this$safeClose != null) {
                if (primaryException != null) {
                    try {
                        $this$safeClose.close();
                        return;
                    } catch (Throwable closeException) {
                        kotlin.ExceptionsKt.addSuppressed(primaryException, closeException);
                        return;
                    }
                }
                // When there is no primary exception, a close failure propagates. That includes
                // checked IOException, which is rethrown through sneakyThrow without being
                // declared.
                $this$safeClose.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged whatever
     * its type. The declared return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
