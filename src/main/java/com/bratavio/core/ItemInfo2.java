/*
 * Plain mutable holder for an item's title, description and package name. Each is a string with a
 * getter and setter and no validation, and each starts as null.
 */
package com.bratavio.core;

public class ItemInfo2 {
    private String title;
    private String description;
    private String packageName;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
