/*
 * Holds the data for one launcher list row: an optional Integer icon and Drawable image, required
 * text, optional info and tag, and an optional chevron flag. It behaves as a value type, with
 * equals, hashCode and toString covering all six fields, so two rows built from equal values
 * compare equal and produce the same hash.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ListLauncherModel {
    private final Integer iconImg;
    private final Drawable image;

    private final String text;
    private Integer info;
    private final String tag;
    private final Boolean chevron;

    public ListLauncherModel(Integer iconImg, Drawable image, String text, Integer info, String tag, Boolean chevron) {
        // Text is the only required argument, and passing null throws here; this is what lets
        // hashCode call text.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.iconImg = iconImg;
        this.image = image;
        this.text = text;
        this.info = info;
        this.tag = tag;
        this.chevron = chevron;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListLauncherModel)) {
            return false;
        } else {
            ListLauncherModel model = (ListLauncherModel) other;
            // Each field is compared null-safely, so two nulls count as equal, and the first field
            // that differs returns false.
            if (!Intrinsics.areEqual(this.iconImg, model.iconImg)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, model.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, model.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.info, model.info)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tag, model.tag)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.chevron, model.chevron);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer iconImg = this.iconImg;
        int result = iconImg == null ? 0 : iconImg.hashCode();
        Drawable image = this.image;
        int imageHash;
        if (image == null) {
            imageHash = 0;
        } else {
            imageHash = image.hashCode();
        }

        int textHash = this.text.hashCode();
        Integer info = this.info;
        // Folds the fields with the usual multiplier of 31 and counts null fields as 0. With only
        // text "a" (hash 97) set, the running value goes 0, 97, 3007, then 93217 after this line;
        // the tag step makes it 2889727, and chevron adds 0.
        result = (((result * 31 + imageHash) * 31 + textHash) * 31 + (info == null ? 0 : info.hashCode())) * 31;
        String tag = this.tag;
        int tagHash = 0;
        if (tag != null) {
            tagHash = tag.hashCode();
        }

        result = (result + tagHash) * 31;
        Boolean chevron = this.chevron;
        int chevronHash = 0;
        if (chevron != null) {
            chevronHash = chevron.hashCode();
        }

        return result + chevronHash;
    }

    public final String getTag() {
        return this.tag;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final String getText() {
        return this.text;
    }

    public final Boolean getChevron() {
        return this.chevron;
    }

    public final Integer getIconImg() {
        return this.iconImg;
    }

    public final Integer getInfo() {
        return this.info;
    }

    @Override
    public String toString() {
        return "ListLauncherModel(iconImg=" + this.iconImg + ", image=" + this.image + ", text=" + this.text + ", info=" + this.info + ", tag=" + this.tag + ", chevron=" + this.chevron + ")";
    }
}
