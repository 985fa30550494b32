/*
 * Runnable that calls zza on the owner's callback when one is set, and otherwise does nothing.
 */
package com.bratavio.core;

final class CallbackRunner implements Runnable {

    final AdLoader2 owner;

    CallbackRunner(AdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.zza();
        }
    }
}
