/*
 * Mutable scan status holder; locked is fixed to false, and the constructor starts with no
 * timestamp or scroll event.
 */
package com.bratavio.core;

public final class ScanState {
    public String label;
    public boolean active = false;
    public boolean finished = false;
    public final boolean locked;
    public long timestamp;
    public ScrollEvent scrollEvent;

    protected ScanState() {
        this.locked = false;
        this.timestamp = 0L;
        this.scrollEvent = null;
    }
}
