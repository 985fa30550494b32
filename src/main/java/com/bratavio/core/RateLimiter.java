package com.bratavio.core;

/**
 * Allows an action at most once per interval.
 */
public final class RateLimiter {

    /**
     * Keeps track of last successful rate limiting event.
     */
    private long lastAllowedTime;

    /**
     * Duration in milli-seconds.
     * Acts as a gap between successful tryAcquire calls.
     */
    private long intervalMillis;

    /**
     * Lock.
    */
    private final Object lock = new Object();

    /**
     * Constructor of the class.
     * @param intervalMillis duration in millis between two acquires.
     */
    public RateLimiter(final long intervalMillis){
        this.lastAllowedTime = Long.MIN_VALUE;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Allows the call if the interval has passed since the last allowed one.
     * @return true if acquired, false otherwise.
     */
    public final boolean tryAcquire() {
        synchronized (lock) {
            long currentTime = AppController.getInstance().currentTimeMillis();
            if ((lastAllowedTime + this.intervalMillis) > currentTime) {
                return false;
            } else {
                lastAllowedTime = currentTime;
                return true;
            }
        }
    }

    /**
     * Set interval.
     * @param intervalMillis Milli seconds for tryAcquire to allowed.
     */
    public final void setIntervalMillis(final long intervalMillis) {
        synchronized (lock) {
            this.intervalMillis = intervalMillis;
        }
    }
}
