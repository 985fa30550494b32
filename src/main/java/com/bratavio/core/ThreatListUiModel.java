/*
 * Holds the state of one threat row: id, checked flag, title, image, detail data, view details,
 * available actions and location. The checked flag and action list can change after construction;
 * no setters are given for the other values. Equality and hashing cover all eight fields, so two
 * models match only when every field matches.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class ThreatListUiModel {
    private List<String> actionList;
    private List<ThreatListModelData> data;
    private ViewDetailsModel viewDetails;
    private String threatId;
    private final String title;
    /**
     * Mutable yet part of equals and hashCode, so toggling it on a model held in a hash-based set
     * or map changes its hash.
     */
    private boolean checked;
    private final Drawable threatImg;
    private final String location;


    public String getId() {
        return threatId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Drawable getThreatImg() {
        return threatImg;
    }

    public List<ThreatListModelData> getData() {
        return data;
    }

    public ViewDetailsModel getViewDetails() {
        return viewDetails;
    }

    public List<String> getActionList() {
        return actionList;
    }

    public void setActionList(List<String> actionList) {
        this.actionList = actionList;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Id, title, image, data and location must be non-null, since the Kotlin checks throw
     * NullPointerException; view details and action list may be null.
     */
    public ThreatListUiModel(
            String id,
            boolean isChecked,
            String title,
            Drawable threatImg,
            List<ThreatListModelData> data,
            ViewDetailsModel viewDetails,
            List<String> actionList,
            String location
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threatImg, "threatImg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        this.threatId = id;
        this.checked = isChecked;
        this.title = title;
        this.threatImg = threatImg;
        this.data = data;
        this.viewDetails = viewDetails;
        this.actionList = actionList;
        this.location = location;
    }

    /**
     * Kotlin default-argument bridge; other bits of the mask leave their arguments as passed,
     * including a null view details or action list.
     */
    public ThreatListUiModel(
            String id,
            boolean isChecked,
            String title,
            Drawable threatImg,
            List data,
            ViewDetailsModel viewDetails,
            List actionList,
            String location,
            int defaultsMask,
            kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Bit 0x80 marks the location as omitted, which then defaults to an empty string
        this(id, isChecked, title, threatImg, data, viewDetails, actionList, (defaultsMask & 0x80) != 0 ? "" : location);
    }

    @Override
    public String toString() {
        return "ThreatListUIModel(id=" + threatId + ", isChecked=" + checked + ", title=" + title + ", threatImg=" + threatImg + ", data=" + data + ", viewDetails=" + viewDetails + ", actionList=" + actionList + ", location=" + location + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null view details or
        // action list adds 0. Example: two models differing only in the checked flag have hashes
        // that differ by 31^6, wrapped by int overflow.
        int result = threatId.hashCode();
        result = result * 31 + (checked ? 1 : 0);
        result = result * 31 + title.hashCode();
        result = result * 31 + threatImg.hashCode();
        result = result * 31 + data.hashCode();
        result = result * 31 + (viewDetails == null ? 0 : viewDetails.hashCode());
        result = result * 31 + (actionList == null ? 0 : actionList.hashCode());
        result = result * 31 + location.hashCode();
        return result;
    }

    /**
     * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals; Drawable keeps reference equality, so models built with different
     * Drawable instances are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreatListUiModel)) {
            return false;
        }
        ThreatListUiModel other2 = (ThreatListUiModel) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(threatId, other2.threatId)) {
            return false;
        }
        if (checked != other2.checked) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, other2.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(threatImg, other2.threatImg)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(data, other2.data)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(viewDetails, other2.viewDetails)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(actionList, other2.actionList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(location, other2.location)) {
            return false;
        }
        return true;
    }
}
