/*
 * Immutable pair of a required title and an optional text, with equality, hash code and string
 * form built from both fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class ThreatListModelData {
    private final String text;
    private final String title;

    public ThreatListModelData(String title, String text) {
        // Only title is checked for null; text may be null, and equals, hashCode and toString all
        // accept that.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreatListModelData)) {
            return false;
        }
        ThreatListModelData threatListModelData = (ThreatListModelData) other;
        // areEqual treats two nulls as equal, so two objects with the same title and null text
        // compare equal.
        if (!Intrinsics.areEqual(this.title, threatListModelData.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, threatListModelData.text);
    }

    @Override
    public int hashCode() {
        // title is never null after the constructor check, so it is hashed directly, and a null
        // text adds 0. Example: title "a" (hash 97) with null text gives 97 * 31 = 3007.
        int hashCode = this.title.hashCode() * 31;
        String text = this.text;
        return hashCode + (text == null ? 0 : text.hashCode());
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // A null text prints as "null", for example ThreatListModelData(title=a, text=null).
        return "ThreatListModelData(title=" + this.title + ", text=" + this.text + ')';
    }
}
