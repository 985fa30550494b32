/*
 * Holds a title, a detail text and an int image value. Equality, hashing and toString are all
 * based on those three fields.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPremiumFeature {
    private String detail;
    private final int img;
    private String title;

    public ScanPremiumFeature(String title, String detail, int img) {
        // Both strings are checked for null here, which lets equals and hashCode use them without
        // further null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.title = title;
        this.detail = detail;
        this.img = img;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanPremiumFeature)) {
            return false;
        }
        ScanPremiumFeature scanPremiumFeature = (ScanPremiumFeature) obj;
        if (!Intrinsics.areEqual(this.title, scanPremiumFeature.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, scanPremiumFeature.detail)) {
            return false;
        }
        if (this.img != scanPremiumFeature.img) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (title.hashCode()*31 + detail.hashCode())*31 + img; with string
        // hashes 1 and 2 and img 3 this gives (31+2)*31+3 = 1026.
        return (((this.title.hashCode() * 31) + this.detail.hashCode()) * 31) + this.img;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final int getImg() {
        return this.img;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "ScanPremiumFeature(title=" + this.title + ", detail=" + this.detail + ", img=" + this.img + ")";
    }
}
