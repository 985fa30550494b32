/*
 * ThrowableHandler that records secondThr under firstThr in a SuppressedExceptionsCache by
 * appending to the list the cache returns for firstThr.
 */
package com.bratavio.core;

final class ThrowableSuppressor extends ThrowableHandler {

    private final SuppressedExceptionsCache suppressedMap = new SuppressedExceptionsCache();

    @Override
    public final void addSuppressed(Throwable firstThr, Throwable secondThr) {
        // A throwable listed as suppressed under itself is rejected before the cache is touched.
        if (secondThr == firstThr) {
            throw new IllegalArgumentException("Self suppression is not allowed.", secondThr);
        }
        this.suppressedMap.getSuppressedExceptions(firstThr, true).add(secondThr);
    }
}
