/*
 * Holds one row of an about-style list: an id, an integer image reference, a title, an optional
 * subtitle and an optional action string. Every field except the subtitle is fixed at
 * construction. equals, hashCode and toString all cover every field, so two distinct objects with
 * the same values compare equal.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;

public final class AboutListItemModel {
    private final String itemId;
    private final int image;
    private final String title;
    /**
     * This is the only mutable field; changing it after the item is placed in a hash-based set or
     * map changes its hashCode and can make the item unfindable there.
     */
    private String subTitle;
    private final String action;

    public AboutListItemModel(String id, int image, String title, String subTitle, String action) {
        // Only id and title are null-checked, so subTitle and action may be null; equals and
        // hashCode handle those nulls explicitly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.itemId = id;
        this.image = image;
        this.title = title;
        this.subTitle = subTitle;
        this.action = action;
    }
    public final String getItemId() {
        return this.itemId;
    }
    public final int getImage() {
        return this.image;
    }
    public final String getTitle() {
        return this.title;
    }
    public final String getSubTitle() {
        return this.subTitle;
    }
    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getAction() {
        return this.action;
    }

    @Override
    public int hashCode() {
        // This folds the fields in declaration order with the usual 31 multiplier, and a null
        // field contributes 0; int overflow simply wraps around.
        int hash = ((((this.itemId.hashCode() * 31) + this.image) * 31) + this.title.hashCode()) * 31;
        String subTitle = this.subTitle;
        int hash2 = (hash + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
        String action = this.action;
        return hash2 + (action != null ? action.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutListItemModel)) {
            return false;
        }
        AboutListItemModel aboutListItemModel = (AboutListItemModel) other;
        if (!Intrinsics.areEqual(this.itemId, aboutListItemModel.itemId)) {
            return false;
        }
        if (this.image != aboutListItemModel.image) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, aboutListItemModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, aboutListItemModel.subTitle)) {
            return false;
        }
        if (Intrinsics.areEqual(this.action, aboutListItemModel.action)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AboutListItemModel(id=" + this.itemId + ", image=" + this.image + ", title=" + this.title + ", subTitle=" + this.subTitle + ", action=" + this.action + ")";
    }
}
