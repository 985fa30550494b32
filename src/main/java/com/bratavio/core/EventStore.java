/*
 * Interface for a store keyed by a String key. It records events and sessions with their fields,
 * sets named timestamps and updates status. It also answers contains, pending and expiry queries,
 * and getEvent returns a FileLocations for a key.
 */
package com.bratavio.core;

public interface EventStore {
    void recordEvent(
            String key,
            String name,
            String value,
            String type,
            String detail,
            int code,
            String extra);
    void setTimestamp(String key, String field, long timestamp);
    boolean contains(String key);
    boolean hasPending(String key);
    void updateStatus(String key, String name, String status, boolean flag);
    FileLocations getEvent(String key);
    boolean isExpired(String key);
    void recordSession(
            String key,
            int type,
            String name,
            int code,
            long ts,
            long seq,
            boolean flag,
            int count,
            String detail,
            String extra);
}
