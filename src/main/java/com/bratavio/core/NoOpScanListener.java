/*
 * Provides an EventStore that stores nothing: every write is discarded, contains reports false,
 * and hasPending and isExpired report true for any key. getEvent hands back one shared
 * FileLocations whose directory getters all return null, so callers using this store must handle
 * null File values.
 */
package com.bratavio.core;

import java.io.File;

public final class NoOpScanListener implements EventStore {
    /**
     * One instance serves all getEvent calls, since it carries no state.
     */
    private static final FileLocations EMPTY_FILES = new NullFileLocations();

    @Override
    public void recordEvent(String eventId, String sessionId, String name, String type, String value, int count, String payload) {}
    @Override
    public void setTimestamp(String eventId, String name, long timestamp) {}

    @Override
    public boolean contains(String key) {
        return false;
    }
    @Override
    public boolean hasPending(String key) {
        return true;
    }

    @Override
    public void updateStatus(String eventId, String status, String reason, boolean success) {}
    @Override
    public FileLocations getEvent(String eventId) {
        return EMPTY_FILES;
    }
    @Override
    public boolean isExpired(String eventId) {
        return true;
    }
    @Override
    public void recordSession(String sessionId, int sessionType, String name, int version, long start, long end, boolean flag, int count, String appId, String userId) {}

    /**
     * Each of its six directory accessors returns null rather than a real directory.
     */
    private static final class NullFileLocations implements FileLocations {
        @Override
        public File getCacheDir() {
            return null;
        }
        @Override
        public File getFilesDir() {
            return null;
        }
        @Override
        public File getTempDir() {
            return null;
        }
        @Override
        public File getDatabaseDir() {
            return null;
        }
        @Override
        public File getLogDir() {
            return null;
        }
        @Override
        public File getBackupDir() {
            return null;
        }
    }
}
