package com.bratavio.core;

import java.util.List;

/**
 * One group of junk found by JunkScanner (cache, obsolete APKs, temp files, thumbnails): its group
 * id, title, description, total size in bytes and the files it holds.
 */
public final class BoostGroup {
    private final String id;
    private final String name;
    private final String info;
    private final long space;
    private final List<FileItem> items;

    public BoostGroup(String id, String name, String info, long space, List<FileItem> items) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.space = space;
        this.items = items;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getInfo() {
        return this.info;
    }

    public final long getSpace() {
        return this.space;
    }

    public final List<FileItem> getItems() {
        return this.items;
    }

    @Override
    public String toString() {
        return "BoostGroup(id=" + this.id + ", name=" + this.name + ", info=" + this.info + ", space=" + this.space + ", items=" + this.items + ")";
    }
}
