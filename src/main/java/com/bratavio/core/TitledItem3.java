/*
 * Holds an item's id, title, subtitle and description. Only the title can change after
 * construction, and none of the strings may be null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class TitledItem3 {
    private final int id;

    private final String subTitle;
    private final String description;
    private String title;

    public final void setTitle(String title) {
        // A null title throws here, so getTitle stays non-null as it does after the constructor.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Each null string argument throws before any field is set.
     */
    public TitledItem3(int id, String title, String subTitle, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
    }
}
