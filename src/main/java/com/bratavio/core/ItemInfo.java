/*
 * Holds one item's name, summary and details, with priority defaulting to -1 and the strings to
 * null until set.
 */
package com.bratavio.core;

public class ItemInfo {
    public int priority;
    public String name = null;
    public String summary = null;
    public String details = null;

    public ItemInfo() {
        this.priority = -1;
    }
}
