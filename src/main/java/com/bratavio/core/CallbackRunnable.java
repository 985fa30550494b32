/*
 * Runnable that calls onEvent on its AdLoader2 owner's listener, reading that field when it runs
 * and skipping the call when it is null.
 */
package com.bratavio.core;

final class CallbackRunnable implements Runnable {
    final AdLoader2 owner;

    @Override
    public final void run() {
        AdLoader2 adLoader2 = this.owner;
        if (adLoader2.listener != null) {
            adLoader2.listener.onEvent();
        }
    }

    CallbackRunnable(AdLoader2 loader) {
        this.owner = loader;
    }
}
