/*
 * Holds a scan's id, status code and description, plus a static FACTORY instance of an empty
 * nested Factory. For example, id 3, status 1 and description "ok" print as
 * SafeBoxScanResult{scanId=3, status=1, desc='ok'}.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class SafeBoxScanResult {

    public final static Factory FACTORY = new Factory(null);
    private final short scanId;

    /**
     * Not final, but this class offers no setter, so status stays as constructed.
     */
    private short status;

    private final String description;

    public SafeBoxScanResult(final short scanId, final short status, final String description) {
        this.scanId = scanId;
        this.status = status;
        this.description = description;
    }

    public final short getStatus() {
        return status;
    }

    public final String getDescription() {
        return description;
    }

    public final short getScanId() {
        return scanId;
    }

    @Override
    public String toString() {
        return "SafeBoxScanResult{" +
                "scanId=" + scanId +
                ", status=" + status +
                ", desc='" + description + '\'' +
                '}';
    }

    /**
     * Has no members; FACTORY is built through the public constructor, which passes null as the
     * marker and delegates to the private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
