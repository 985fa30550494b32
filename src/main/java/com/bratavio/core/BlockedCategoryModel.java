/*
 * Holds one category row: a nullable icon resource, a title, a blocked flag and a category id. It
 * has value equality and a hash over all four fields, and only the blocked flag can change after
 * construction.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedCategoryModel {
    private int categoryId;
    private boolean isBlocked;
    private Integer imgIcon;
    private String title;

    public BlockedCategoryModel(Integer imgIcon, String title, boolean isBlocked, int categoryId) {
        // A null title throws, while imgIcon may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.imgIcon = imgIcon;
        this.title = title;
        this.isBlocked = isBlocked;
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedCategoryModel)) {
            return false;
        }
        BlockedCategoryModel blockedCategoryModel = (BlockedCategoryModel) obj;
        // imgIcon is compared null-safely, so two null icons count as equal.
        if (!Intrinsics.areEqual(this.imgIcon, blockedCategoryModel.imgIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, blockedCategoryModel.title)) {
            return false;
        }
        if (this.isBlocked != blockedCategoryModel.isBlocked) {
            return false;
        }
        return this.categoryId == blockedCategoryModel.categoryId;
    }

    @Override
    public int hashCode() {
        int blockedValue;
        // Example: imgIcon null, title "A" (hash 65), blocked true, id 2 gives
        // ((0*31+65)*31+1)*31+2 = 62498.
        int hashCode = ((this.imgIcon == null ? 0 : this.imgIcon.hashCode()) * 31) + this.title.hashCode();
        boolean blocked = this.isBlocked;
        int blockedHash = 0;
        // Steps down to the return reduce the flag to 1 for true and 0 for false.
        if (blocked) {
            blockedValue = 1;
        } else {
            blockedValue = blocked ? 1 : 0;
        }
        if (blockedValue != 0) {
            blockedHash = blockedValue;
        }
        return (((hashCode * 31) + blockedHash) * 31) + this.categoryId;
    }

    /**
     * Changing the flag changes equals and hashCode. A model must not be flipped while it sits in
     * a hash-based set or map key.
     */
    public final void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final Integer getImgIcon() {
        return this.imgIcon;
    }

    public final boolean isBlocked() {
        return this.isBlocked;
    }

    @Override
    public String toString() {
        return "BlockedCategoryModel(imgIcon=" + this.imgIcon + ", title=" + this.title + ", isBlocked=" + this.isBlocked + ", categoryId=" + this.categoryId + ")";
    }
}
