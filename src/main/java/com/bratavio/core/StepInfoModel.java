/*
 * Value object for one step: an icon int plus non-null header and detail strings, compared and
 * hashed on all three fields.
 */
package com.bratavio.core;

public final class StepInfoModel {
    private final String detail;
    private final String header;
    private final int imgIcon;

    /**
     * Kotlin's null checks throw before any field is set, so header and detail are never null
     * afterwards.
     */
    public StepInfoModel(int imgIcon, String header, String detail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "header");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
        this.imgIcon = imgIcon;
        this.header = header;
        this.detail = detail;
    }

    public final int getImgIcon() {
        return this.imgIcon;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getHeader() {
        return this.header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepInfoModel)) {
            return false;
        }
        StepInfoModel stepInfoModel = (StepInfoModel) obj;
        if (this.imgIcon != stepInfoModel.imgIcon) {
            return false;
        }
        // areEqual tolerates null; equal objects also get equal hash codes because both methods
        // use the same three fields.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, stepInfoModel.header)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.detail, stepInfoModel.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor rejects null. For imgIcon 2, header "a"
        // and detail "b" the result is (2*31+97)*31+98 = 5027, and overflow wraps silently.
        return (((this.imgIcon * 31) + this.header.hashCode()) * 31) + this.detail.hashCode();
    }

    @Override
    public String toString() {
        return "StepInfoModel(imgIcon=" + this.imgIcon + ", header=" + this.header + ", detail=" + this.detail + ")";
    }
}
