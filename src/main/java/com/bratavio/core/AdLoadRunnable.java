/*
 * Runnable that calls zzc on the owning AdLoader2's callback, but only if a callback is set when
 * it runs.
 */
package com.bratavio.core;

final class AdLoadRunnable implements Runnable {
    final AdLoader2 owner;

    @Override
    public final void run() {
        if (this.owner.callback != null) {
            this.owner.callback.zzc();
        }
    }

    AdLoadRunnable(final AdLoader2 owner) {
        this.owner = owner;
    }
}
