/*
 * Runnable that adds a named timestamp to the owning request's event log and then finishes the
 * log, labelled with the request's string form.
 */
package com.bratavio.core;

final class DelayedCallback implements Runnable {
    final String name;
    final long timestamp;
    final Request owner;

    DelayedCallback(Request owner, String name, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.eventLog.add(name, timestamp);
        owner.eventLog.finish(this.owner.toString());
    }
}
