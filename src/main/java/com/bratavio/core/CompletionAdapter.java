/*
 * Adapts an AdWebView to Releasable: release() calls destroy() on the wrapped view, and the
 * private constructor leaves create() as the only way to build one.
 */
package com.bratavio.core;

final class CompletionAdapter implements Releasable {
    private final AdWebView delegate;

    private CompletionAdapter(AdWebView delegate) {
        this.delegate = delegate;
    }

    static Releasable create(AdWebView delegate) {
        return new CompletionAdapter(delegate);
    }

    @Override
    public final void release() {
        delegate.destroy();
    }
}
