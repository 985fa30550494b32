/*
 * Wraps an OffScreenPopupHelper in a Runnable whose run calls dismiss on it, so dismissal can be
 * handed to anything that runs a Runnable.
 */
package com.bratavio.core;

final class CallbackRunnable3 implements Runnable {
    private final OffScreenPopupHelper target;

    private CallbackRunnable3(OffScreenPopupHelper target) {
        this.target = target;
    }

    static Runnable create(OffScreenPopupHelper target) {
        return new CallbackRunnable3(target);
    }

    @Override
    public final void run() {
        target.dismiss();
    }
}
