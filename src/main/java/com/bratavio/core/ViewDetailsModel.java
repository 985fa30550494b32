/*
 * Immutable value object for a details screen holding a title, a subtitle, a list of
 * VulnerableListModel entries, two action labels and an int type. The constructor rejects null for
 * all five reference fields through Kotlin Intrinsics, which lets hashCode and toString use them
 * without null guards. equals and hashCode both cover all six fields, so equal models hash alike.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewDetailsModel {

    private final String title;

    private final String subTitle;

    private final List<VulnerableListModel> vulnerableList;

    private final String primaryAction;

    private final String secondaryAction;
    private final int type;

    public ViewDetailsModel(String title, String subTitle,
                            List<VulnerableListModel> vulnerableList,
                            String primaryAction,
                            String secondaryAction,
                            int type) {
        // Each check throws when its argument is null, naming the parameter; type is a primitive
        // and needs none.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(vulnerableList, "vulnerableList");
        Intrinsics.checkNotNullParameter(primaryAction, "primaryAction");
        Intrinsics.checkNotNullParameter(secondaryAction, "secondaryAction");

        this.title = title;
        this.subTitle = subTitle;
        // The list reference is stored as given, so later changes the caller makes to it alter
        // equals, hashCode and toString results.
        this.vulnerableList = vulnerableList;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewDetailsModel)) return false;
        ViewDetailsModel that = (ViewDetailsModel) other;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subTitle, that.subTitle)) return false;
        if (!Intrinsics.areEqual(vulnerableList, that.vulnerableList)) return false;
        if (!Intrinsics.areEqual(primaryAction, that.primaryAction)) return false;
        if (!Intrinsics.areEqual(secondaryAction, that.secondaryAction)) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, and integer overflow simply wraps. Because
        // type is added last without a multiplier, two models that differ only by type 2 versus 3
        // hash exactly 1 apart.
        int result = title.hashCode();
        result = 31 * result + subTitle.hashCode();
        result = 31 * result + vulnerableList.hashCode();
        result = 31 * result + primaryAction.hashCode();
        result = 31 * result + secondaryAction.hashCode();
        result = 31 * result + type;
        return result;
    }

    public final int getType() {
        return type;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final List<VulnerableListModel> getVulnerableList() {
        return vulnerableList;
    }

    public final String getPrimaryAction() {
        return primaryAction;
    }

    public final String getSecondaryAction() {
        return secondaryAction;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        String title = this.title;
        String subTitle = this.subTitle;
        List vulnerableList = this.vulnerableList;
        String primaryAction = this.primaryAction;
        String secondaryAction = this.secondaryAction;
        int type = this.type;
        // Produces text such as ViewDetailsModel(title=..., ..., type=2), printing the list
        // through its own toString.
        return "ViewDetailsModel(title=" + title + ", subTitle=" + subTitle + ", vulnerableList=" + vulnerableList + ", primaryAction=" + primaryAction + ", secondaryAction=" + secondaryAction + ", type=" + type + ")";
    }
}
