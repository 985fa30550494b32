/*
 * Plain data record for a file entry. It holds a version, name, creation time, type, path, size,
 * flags, an extra string and an untyped attribute map, all protected so subclasses can read and
 * set them directly.
 */
package com.bratavio.core;

import java.util.HashMap;

public class FileEntry {

    protected int version;

    protected String name;

    protected long timestamp;

    protected String type;

    protected int flags;

    protected String path;

    protected String extra;

    protected long size;

    protected HashMap attributes;

    public FileEntry() {
    }

    /**
     * The argument order differs from the field order: createTime comes second and becomes
     * timestamp, and size comes before flags.
     */
    public FileEntry(int version, long createTime, String name, String type, String path, long size, int flags, String extra, HashMap attributes) {
        this.version = version;
        this.name = name;
        this.timestamp = createTime;
        this.type = type;
        this.flags = flags;
        this.path = path;
        this.extra = extra;
        this.size = size;
        this.attributes = attributes;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
