package com.bratavio.mdrs;

/**
 * The registration session of the registration screen: running from resume until paused or
 * stopped.
 */
public final class RegistrationSession {
    private static final RegistrationSession INSTANCE = new RegistrationSession();
    private boolean running;

    private RegistrationSession() {
    }

    public static RegistrationSession getInstance() {
        return INSTANCE;
    }

    public synchronized void pause() {
        this.running = false;
    }

    public synchronized void resume() {
        this.running = true;
    }

    public synchronized void stop() {
        this.running = false;
    }

    public synchronized boolean isRunning() {
        return this.running;
    }
}
