/*
 * Runnable that, when run, calls dispatch on the startFrame reached through the owner's owner
 * field.
 */
package com.bratavio.core;

final class DelegatingRunnable3 implements Runnable {
    private final SessionOwner owner;

    DelegatingRunnable3(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.owner.startFrame.dispatch();
    }
}
