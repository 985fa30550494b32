/*
 * Sets the owning SessionHolder2's pendingResult flag: ijijijljiijijliil sets it to true, and
 * jiijijliillliliil sets it to false.
 */
package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class PendingResultCallback implements am7 {
    final SessionHolder2 owner;

    @Override
    public final void ijijijljiijijliil(@NullableDecl Object result) {
        // The result is only type-checked; the outcome alone is recorded.
        Response2 response = (Response2) result;
        // If result is not a Response2, the cast above throws and the flag is left unchanged.
        owner.pendingResult.set(true);
    }

    @Override
    public final void jiijijliillliliil(Throwable throwable) {
        owner.pendingResult.set(false);
    }

    PendingResultCallback(SessionHolder2 sessionHolder2) {
        this.owner = sessionHolder2;
    }
}
