/*
 * Shared completion listener whose onComplete does nothing; the private constructor keeps INSTANCE
 * the only instance.
 */
package com.bratavio.core;

final class NoOpCallback3 implements CompletionListener2 {

    static final CompletionListener2 INSTANCE;

    static {
        INSTANCE = new NoOpCallback3();
    }

    private NoOpCallback3() {
    }

    @Override
    public final void onComplete() {
        return;
    }

}
