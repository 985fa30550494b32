package com.bratavio.core;

/**
 * A component AppController forwards the app's lifecycle to (setActivityComponent): it is told
 * when the app starts, when the app version changes and when the first run finishes, and it owns
 * the database AppController hands out.
 */
public abstract class BaseActivityComponent {

    /** The app started (AppController.onStart). */
    public abstract void scheduleRequest();

    /** The app version changed from oldVersion to newVersion (AppController.onProgress). */
    public abstract void onStatusChanged(int oldVersion, int newVersion);

    /** The first run finished (AppController.onFinish). */
    public abstract void onReady();

    /** The database this component keeps. */
    public abstract DatabaseHelper2 getCleanupTask();
}
