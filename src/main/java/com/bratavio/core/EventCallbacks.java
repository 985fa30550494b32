package com.bratavio.core;

/**
 * Eight no-argument hooks, and an implementer must define all of them, plus a pause hook that
 * does nothing unless overridden.
 */
public interface EventCallbacks {

    void onLoad();

    void onStart();

    void onStop();

    void onError();

    void onCancel();

    void onComplete();

    void onReset();

    void onRetry();

    default void onPause() {
    }
}
