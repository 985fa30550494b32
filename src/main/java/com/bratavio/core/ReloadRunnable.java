/*
 * Wraps an Event so that running it calls that event's reload; instances come only from create.
 */
package com.bratavio.core;

final class ReloadRunnable implements Runnable {

    private final Event owner;

    private ReloadRunnable(Event event) {
        owner = event;
    }

    static Runnable create(Event event) {
        return new ReloadRunnable(event);
    }

    @Override
    public final void run() {
        owner.reload();
    }
}
