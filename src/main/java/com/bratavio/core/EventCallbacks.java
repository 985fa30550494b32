package com.bratavio.core;

/**
 * Eight no-argument hooks, and an implementer must define all of them.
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
}
