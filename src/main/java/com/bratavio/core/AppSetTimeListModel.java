/*
 * Holds one app row for a time list: icon, title, package name, an int selection icon, display
 * time text and a numeric minute count. Values are set only in the constructor and never changed
 * afterwards, and equality, hashing and toString all cover the same six fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class AppSetTimeListModel {
    private Drawable imgIcon;
    private String title, packageName, time;
    private int selectIcon;
    private long timeInMin;

    public final long getTimeInMin() {
        return timeInMin;
    }

    public final int getSelectIcon() {
        return selectIcon;
    }

    public final String getTitle() {
        return title;
    }

    public final Drawable getImgIcon() {
        return imgIcon;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getTime() {
        return time;
    }

    public AppSetTimeListModel(Drawable imgIcon, String title, String packageName, int selectIcon, String time, long timeInMin) {
        // Throws on a null for any of the four reference arguments, which is what lets hashCode
        // call hashCode on them without null checks.
        Intrinsics.checkNotNullParameter(imgIcon, "imgIcon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(time, "time");


        this.imgIcon = imgIcon;
        this.title = title;
        this.packageName=packageName;
        this.selectIcon = selectIcon;
        this.time = time;
        this.timeInMin = timeInMin;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppSetTimeListModel)) {
            return false;
        }
        AppSetTimeListModel appSetTimeListModel = (AppSetTimeListModel) other;
        // All six fields must match; the icon compares through Drawable.equals and the two
        // primitives with ==.
        return Intrinsics.areEqual(this.imgIcon, appSetTimeListModel.imgIcon) && Intrinsics.areEqual(this.title, appSetTimeListModel.title) && Intrinsics.areEqual(this.packageName, appSetTimeListModel.packageName) && this.selectIcon == appSetTimeListModel.selectIcon && Intrinsics.areEqual(this.time, appSetTimeListModel.time) && this.timeInMin==appSetTimeListModel.timeInMin;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for two fields a and b this
        // gives a*31+b, and the long is reduced first with Long.hashCode, which XORs its high and
        // low halves.
        return (((((((((this.imgIcon.hashCode() * 31) + this.title.hashCode()) * 31) + this.packageName.hashCode()) * 31) + this.selectIcon) * 31) + this.time.hashCode()) * 31)+ Long.hashCode(this.timeInMin);
    }

    public String toString() {
        return "AppSetTimeListModel(imgIcon=" + this.imgIcon + ", title=" + this.title + ", packageName=" + this.packageName + ", selectIcon=" + this.selectIcon + ", time=" + this.time + ", timeInMin=" + this.timeInMin + ")";
    }
}
