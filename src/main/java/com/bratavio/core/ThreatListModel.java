/*
 * Describes one threat entry for display: id, title, image, detail data, optional view-details and
 * action list, location, a numeric type and a type label. location is the only field with a
 * setter. equals, hashCode and toString cover all nine fields, so two models with equal contents
 * act as the same key or list item.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class ThreatListModel {

    private String id;
    private String title;
    private final Drawable threatImg;
    private List<ThreatListModelData> data;
    private ViewDetailsModel viewDetails;
    private List<String> actionList;
    private String location;
    private int type;
    private String threatTypeText;

    /**
     * viewDetails and actionList may be null; the other reference arguments are checked and fail
     * fast. The lists are stored as given, so later changes by the caller show through, including
     * in equals and hashCode.
     */
    public ThreatListModel(String id, String title, Drawable threatImg, List<ThreatListModelData> data, ViewDetailsModel viewDetails, List<String> actionList, String location, int type, String threatTypeText) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(threatImg, "threatImg");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(threatTypeText, "threatTypeText");
        this.id = id;
        this.title = title;
        this.threatImg = threatImg;
        this.data = data;
        this.viewDetails = viewDetails;
        this.actionList = actionList;
        this.location = location;
        this.type = type;
        this.threatTypeText = threatTypeText;
    }

    // Bits 0x40, 0x80 and 0x100 of the mask select the defaults for location, type and threatTypeText.
    public ThreatListModel(String id, String title, Drawable threatImg, List data, ViewDetailsModel viewDetails, List actionList, String location, int type, String threatTypeText, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 320 (64 plus 256) blanks location and threatTypeText but keeps type,
        // and mask 128 forces type to 1. Other mask bits and the marker change nothing here.
        this(id, title, threatImg, data, viewDetails, actionList, (mask & 64) != 0 ? "" : location, (mask & 128) != 0 ? 1 : type, (mask & 256) != 0 ? "" : threatTypeText);
    }

    /**
     * Rejects null, which keeps location non-null for hashCode. Changing it alters the hash, so a
     * model should not be mutated while it is held in a hashed collection.
     */
    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreatListModel)) return false;
        ThreatListModel threatListModel = (ThreatListModel) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters for viewDetails and
        // actionList; type is a primitive, so it is compared with !=.
        if (!Intrinsics.areEqual(this.id, threatListModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, threatListModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threatImg, threatListModel.threatImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, threatListModel.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewDetails, threatListModel.viewDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionList, threatListModel.actionList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, threatListModel.location)) {
            return false;
        }
        if (this.type != threatListModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threatTypeText, threatListModel.threatTypeText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order that wraps on overflow; the fields checked non-null
        // in the constructor are hashed directly.
        int hashCode = ((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.threatImg.hashCode()) * 31) + this.data.hashCode()) * 31;
        ViewDetailsModel viewDetailsModel = this.viewDetails;
        // A null viewDetails or actionList contributes 0, which matches equals, where two nulls
        // are equal.
        int hashWithDetails = (hashCode + (viewDetailsModel == null ? 0 : viewDetailsModel.hashCode())) * 31;
        List<String> list = this.actionList;
        return ((((((hashWithDetails + (list != null ? list.hashCode() : 0)) * 31) + this.location.hashCode()) * 31) + this.type) * 31) + this.threatTypeText.hashCode();
    }

    public final Drawable getThreatImg() {
        return this.threatImg;
    }

    public final String getId() {
        return this.id;
    }

    public final String getThreatTypeText() {
        return this.threatTypeText;
    }

    public final ViewDetailsModel getViewDetails() {
        return this.viewDetails;
    }

    public final List<String> getActionList() {
        return this.actionList;
    }

    public final List<ThreatListModelData> getData() {
        return this.data;
    }

    public final String getLocation() {
        return this.location;
    }

    public final int getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        String id = this.id;
        String title = this.title;
        Drawable threatImg = this.threatImg;
        List<ThreatListModelData> data = this.data;
        ViewDetailsModel viewDetails = this.viewDetails;
        List<String> actionList = this.actionList;
        String location = this.location;
        int type = this.type;
        String threatTypeText = this.threatTypeText;
        // Lists every field in declaration order; the image and lists print through their own
        // toString.
        return "ThreatListModel(id=" + id + ", title=" + title + ", threatImg=" + threatImg + ", data=" + data + ", viewDetails=" + viewDetails + ", actionList=" + actionList + ", location=" + location + ", type=" + type + ", threatTypeText=" + threatTypeText + ")";
    }
}
