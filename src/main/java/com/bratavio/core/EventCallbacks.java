package com.bratavio.core;

/**
 * Seven no-argument hooks, and an implementer must define all of them, plus pause and cancel
 * hooks that do nothing unless overridden.
 */
public interface EventCallbacks {

    void onLoad();

    void onStart();

    void onStop();

    void onError();

    void onComplete();

    void onReset();

    void onRetry();

    default void onPause() {
    }

    default void onCancel() {
    }
}
