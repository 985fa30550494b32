package com.bratavio.core;

/**
 * One entry of a scan's result list: the name of what was checked.
 */
public final class ScanResultItem {
    private final String name;

    public ScanResultItem(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
