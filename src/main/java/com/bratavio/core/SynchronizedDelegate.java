/*
 * Forwards lifecycle and message callbacks to one replaceable delegate, with every forward and
 * every swap guarded by the same lock. When no delegate is set, callbacks are dropped.
 */
package com.bratavio.core;

public class SynchronizedDelegate extends BaseCallback
{
    private final Object lock = new Object();
    private BaseCallback delegate;

    @Override
    public final void onPause() {
        // The delegate is called while the lock is held, so setDelegate on another thread waits
        // until this call returns and never swaps the target mid-call.
        synchronized (lock) {
            if (delegate != null) {
                delegate.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        synchronized (lock) {
            if (delegate != null) {
                delegate.onStop();
            }
        }
    }

    @Override
    public void onMessage(LoadError msg) {
        synchronized (lock) {
            if (delegate != null) {
                delegate.onMessage(msg);
            }
        }
    }

    public final void setDelegate(BaseCallback callback) {
        synchronized (lock) {
            // Passing null detaches the current delegate; later callbacks are then ignored.
            delegate = callback;
        }
    }

    @Override
    public final void onResume() {
        synchronized (lock) {
            if (delegate != null) {
                delegate.onResume();
            }
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (lock) {
            if (delegate != null) {
                delegate.onDestroy();
            }
        }
    }
}
