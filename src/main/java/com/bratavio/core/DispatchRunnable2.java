/*
 * Carries one owner and one wm payload, and when run passes the payload to
 * owner.host.listeners.dispatch, resolving that chain only at run time.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.wm;

final class DispatchRunnable2 implements Runnable {
    private final DispatchOwner owner;
    private final wm payload;

    @Override
    public final void run() {
        this.owner.host.listeners.dispatch(this.payload);
    }

    DispatchRunnable2(DispatchOwner dispatchOwner, wm wmVar) {
        this.owner = dispatchOwner;
        this.payload = wmVar;
    }
}
