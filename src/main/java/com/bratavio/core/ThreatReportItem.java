/*
 * Immutable record of one threat entry, holding an id, a Drawable image, a title and a subtitle.
 * The constructor rejects null for all four, so the getters, equals, hashCode and toString never
 * meet a null field. Equality and hashing cover all four fields, and the Drawable is compared by
 * its own equals.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

public final class ThreatReportItem {

    private final String id;


    private final Drawable threatImg;


    private final String title;


    private final String subTitle;

    /**
     * Each Intrinsics check throws as soon as its argument is null, naming the parameter, before
     * any field is assigned.
     */
    public ThreatReportItem(String id, Drawable threatImg, String title, String subTitle) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(threatImg, "threatImg");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.id = id;
        this.threatImg = threatImg;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final Drawable getThreatImg() {
        return this.threatImg;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // The printed prefix is ThreatReportUIList, not the class name, so log searches must use
        // that text.
        return "ThreatReportUIList(id=" + this.id + ", threatImg=" + this.threatImg + ", title=" + this.title + ", subTitle=" + this.subTitle + ')';
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with the multiplier 31 in declaration order, matching the
        // fields that equals compares.
        return (((((this.id.hashCode() * 31) + this.threatImg.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subTitle.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreatReportItem)) {
            return false;
        }
        ThreatReportItem threatReportItem = (ThreatReportItem) other;
        // Any one differing field makes the items unequal, including two different Drawable
        // instances unless their class overrides equals.
        if (!Intrinsics.areEqual(this.id, threatReportItem.id) || !Intrinsics.areEqual(this.threatImg, threatReportItem.threatImg) || !Intrinsics.areEqual(this.title, threatReportItem.title) || !Intrinsics.areEqual(this.subTitle, threatReportItem.subTitle)) {
            return false;
        }
        return true;
    }
}
