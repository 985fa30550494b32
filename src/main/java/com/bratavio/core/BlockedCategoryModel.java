package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedCategoryModel {
    private int categoryId;
    private boolean isBlocked;
    private Integer imgIcon;
    private String title;

    public BlockedCategoryModel(Integer num, String str, boolean z, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.imgIcon = num;
        this.title = str;
        this.isBlocked = z;
        this.categoryId = i;
    }

    /**
     * Compares all four fields, including the mutable isBlocked flag.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedCategoryModel)) {
            return false;
        }
        BlockedCategoryModel blockedCategoryModel = (BlockedCategoryModel) obj;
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

    /**
     * Matches equals. A null icon adds 0 and isBlocked adds 1 or 0. Example: null icon, title "a"
     * (97), blocked, id 2 gives (97*31+1)*31+2 = 93250.
     */
    @Override
    public int hashCode() {
        int i;
        int hashCode = ((this.imgIcon == null ? 0 : this.imgIcon.hashCode()) * 31) + this.title.hashCode();
        boolean z = this.isBlocked;
        int i2 = 0;
        if (z) {
            i = 1;
        } else {
            i = z ? 1 : 0;
        }
        if (i != 0) {
            i2 = i;
        }
        return (((hashCode * 31) + i2) * 31) + this.categoryId;
    }

    /**
     * Changes equals and hashCode, so do not call it while the instance is in a hash set or used
     * as a map key.
     */
    public final void setBlocked(boolean z) {
        this.isBlocked = z;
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
