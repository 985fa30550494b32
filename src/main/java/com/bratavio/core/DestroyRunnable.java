/*
 * Wraps an AdWebView in a Runnable whose run destroys that view, so the destroy can be handed to
 * anything that takes a Runnable.
 */
package com.bratavio.core;

final class DestroyRunnable implements Runnable {
    private final AdWebView owner;

    private DestroyRunnable(AdWebView ownerView) {
        owner = ownerView;
    }

    static Runnable create(AdWebView ownerView) {
        return new DestroyRunnable(ownerView);
    }

    @Override
    public final void run() {
        owner.destroy();
    }
}
