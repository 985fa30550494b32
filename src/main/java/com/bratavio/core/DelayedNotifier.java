/*
 * Captures a position and a delay, and when run passes both unchanged to the onDelayed callback of
 * the stored owner.
 */
package com.bratavio.core;

final class DelayedNotifier implements Runnable {

    final SurfaceOwner owner;
    final int position;
    final long delayMillis;

    @Override
    public final void run() {
        owner.callbacks.onDelayed(position, delayMillis);
    }

    DelayedNotifier(SurfaceOwner callbacks, int position, long delayMillis) {
        owner = callbacks;
        this.position = position;
        this.delayMillis = delayMillis;
    }
}
