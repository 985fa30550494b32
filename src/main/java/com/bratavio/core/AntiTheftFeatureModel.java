/*
 * An immutable value object holding a title and a subtitle; equality, hashing and the text form
 * are all based on both strings.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class AntiTheftFeatureModel {
    private final String title;
    private final String subTitle;

    public AntiTheftFeatureModel(String title, String subTitle) {
        // These Kotlin checks throw at construction, so neither field is ever null, which hashCode
        // relies on when it calls hashCode on both directly.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AntiTheftFeatureModel)) {
            return false;
        }
        AntiTheftFeatureModel antiTheftFeatureModel = (AntiTheftFeatureModel) object;
        if (!Intrinsics.areEqual(this.title, antiTheftFeatureModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, antiTheftFeatureModel.subTitle)) {
            return false;
        }
        return true;
    }

    @Override

    public int hashCode() {
        // Combines the two string hashes as title*31 + subTitle. For example, title "a" (97) and
        // subTitle "b" (98) give 97*31+98 = 3105.
        return (this.title.hashCode() * 31) + this.subTitle.hashCode();
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override

    public String toString() {
        return "AntiTheftFeatureDataModel(title=" + this.title + ", subTitle=" + this.subTitle + ')';
    }
}
