package com.bratavio.core;

/**
 * A module that ServiceRegistry keeps while it runs: told when the app is ready, paused and
 * resumed.
 */
public interface ReadyListener {
    void onReady();

    void onPause();

    void onResume();
}
