/*
 * Deferred notification: run() passes the captured row and column to the owner's listener, reading
 * that field at run time so a null listener is skipped.
 */
package com.bratavio.core;

final class ListenerNotifier implements Runnable {

    final AdLoader2 owner;
    final int row;
    final int column;

    ListenerNotifier(AdLoader2 owner, int i, int i2) {
        this.owner = owner;
        this.row = i;
        this.column = i2;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.notifyChanged(this.row, this.column);
        }
    }
}
