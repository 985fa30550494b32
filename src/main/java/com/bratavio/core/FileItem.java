/*
 * Holds six values that are set once in the constructor and exposed only through getters, since
 * there are no setters. id, name and size must be non-null. payload may be null, and count and
 * timestamp accept any value. size is kept as a String, not a number.
 */
package com.bratavio.core;

public final class FileItem {

    private String id;
    private int count;
    private long timestamp;
    private String name;
    private String size;
    private Object payload;

    public FileItem(String id, String name, String size, int count, long timestamp, Object payload) {
        super();
        // The three null checks run before any field is assigned, so a null id, name or size
        // throws before a partly filled item exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, "size");
        this.id = id;
        this.name = name;
        this.size = size;
        this.count = count;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public final String getSize() {
        return this.size;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
