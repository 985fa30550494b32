/*
 * Mutable holder for one loaded ad: its payload key, load and expiry times, and attempt count.
 */
package com.bratavio.core;

public final class LoadedAdEntry {
    public PayloadKey ad;
    public long expiresAt;
    public int attempts;
    public long loadedAt;
}
