/*
 * Value object holding a non-null title and a list of strings, with equals, hashCode and toString
 * computed over both fields. The list reference is stored as given. Later changes the caller makes
 * to that list show through getTextList and change equality and the hash.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VulnerableListModel {
    private final String title;
    private final List<String> textList;

    public VulnerableListModel(final String title, final List<String> textList) {
        // Null arguments throw here, which lets hashCode call title.hashCode without a null check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(textList, "textList");
        this.title = title;
        this.textList = textList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VulnerableListModel)) {
            return false;
        }

        final VulnerableListModel other = (VulnerableListModel) o;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        } else if (!Intrinsics.areEqual(textList, other.textList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For a title hash h and a list hash k, the result is 31*h + k, with int overflow wrapping
        // around.
        return title.hashCode() * 31 + textList.hashCode();
    }

    /**
     * @return the textList
     */
    public final List<String> getTextList() {
        return textList;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "VulnerableListModel(title=" + title + ", textList=" + textList + ")";
    }
}
