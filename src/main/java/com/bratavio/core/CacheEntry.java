/*
 * Holds one cached response: its body, headers, header records and timestamps.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public String etag;
    public long expiresAt;
    public long lastModified;
    public byte[] data = null;
    public Map<String, String> responseHeaders = Collections.emptyMap();
    public long receivedAt = 0;
    public List<HttpHeader> records = null;
    public long softExpiresAt = 0;

    /**
     * Expiry is strict. With expiresAt 100, the entry is still valid at time 100 and expired at
     * 101.
     */
    final boolean isExpiredAt(long time) {
        return this.expiresAt < time;
    }
}
