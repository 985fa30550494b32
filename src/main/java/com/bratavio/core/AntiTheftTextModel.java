/*
 * Immutable title and subtitle pair with value equality: two instances holding equal strings
 * compare equal and hash alike. Both strings are checked non-null at construction, which is why
 * hashCode can call them directly.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
public final class AntiTheftTextModel {
    private final String subTitle;
    private final String title;
    public AntiTheftTextModel(final String title, final String subTitle) {
        // Throws at once on a null argument, so no later method has to guard against null fields.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.subTitle = subTitle;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override public String toString() {
        return "AntiTheftTextModel(title=" + this.title + ", subTitle=" + this.subTitle + ")";
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AntiTheftTextModel)) {
            return false;
        }
        AntiTheftTextModel localTextModel = (AntiTheftTextModel) other;
        if (!Intrinsics.areEqual(this.title, localTextModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, localTextModel.subTitle)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Example: title "a" (97) and subtitle "b" (98) give 97 * 31 + 98 = 3105.
        return this.title.hashCode() * 31 + this.subTitle.hashCode();
    }
}
