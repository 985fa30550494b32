/*
 * Immutable entry that pairs an AppInfo3 payload with an expiry time, a priority and an attempt
 * count, and exposes its helper and repository through ComponentProvider3.
 */
package com.bratavio.core;

public class ExpiringEntry implements ComponentProvider3 {
    public final long expiryTime;
    public final AppInfo3 payload;
    public final IntPair sourceType;
    public final EntryHelper target;
    public final int priority;
    public final int attempts;

    public ExpiringEntry(long expiryTime, AppInfo3 payload, IntPair sourceType, EntryHelper target, int priority, int attempts) {
        this.expiryTime = expiryTime;
        this.payload = payload;
        this.sourceType = sourceType;
        this.target = target;
        this.priority = priority;
        this.attempts = attempts;
    }

    /**
     * The comparison is strict: with expiryTime 100, isExpiredAt(100) is false and
     * isExpiredAt(101) is true.
     */
    public boolean isExpiredAt(long t) {
        return this.expiryTime < t;
    }

    public AppInfo3 getPayload() {
        return payload;
    }

    @Override
    public EntryHelper getHelper() {
        return target;
    }

    /**
     * The repository reported to ComponentProvider3 is the sourceType field.
     */
    @Override
    public IntPair getRepository() {
        return sourceType;
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }
}
