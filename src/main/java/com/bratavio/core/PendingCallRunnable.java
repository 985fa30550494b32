/*
 * Defers one upload: it stores an EventLogger3 and a string when constructed and, when run, passes
 * that string to the owner's uploader.
 */
package com.bratavio.core;

final class PendingCallRunnable implements Runnable {
    private final EventLogger3 owner;
    private final String pendingArgument;

    @Override
    public final void run() {
        EventLogger3 owner = this.owner;
        String pendingArgument = this.pendingArgument;
        owner.uploader.upload(pendingArgument);
    }

    PendingCallRunnable(EventLogger3 owner, String pendingArgument) {
        this.owner = owner;
        this.pendingArgument = pendingArgument;
    }
}
