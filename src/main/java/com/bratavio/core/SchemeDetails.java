/*
 * Parcelable record holding a vendor id, token, secret, selected scheme id, period and type, plus
 * fields for vendor name, icon, cost, description and title. It can be built from six core values,
 * left empty and filled through setters, or rebuilt from a Parcel through CREATOR. writeToParcel
 * and the Parcel constructor must handle the eleven fields in the same order.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeDetails implements Parcelable {
    public static final Companion Companion = new Companion(null);

    private String mToken;
    private String mInAppSecret;
    private int mVendorId;
    private String mSelectedSchemeId;
    private int mSubscriptionPeriod;
    private String mVendorName;
    private int mVendorIcon;
    private String mCost;
    private String mDescription;
    private String mTitle;
    private String mType;

    /**
     * Leaves vendor name, icon, cost, description and title at null or 0; cost, description and
     * title have setters, while vendor name and icon arrive only through a parcel.
     */
    public SchemeDetails(int vendorId, String token, String inAppSecret, String selectedSchemeId, int subscriptionPeriod, String type) {
        mVendorId = vendorId;
        mToken = token;
        mInAppSecret = inAppSecret;
        mSelectedSchemeId = selectedSchemeId;
        mSubscriptionPeriod = subscriptionPeriod;
        mType = type;
    }

    @Override
    public String toString() {
        return "SchemeDetails{" +
                "mVendorId=" + mVendorId +
                ", mToken='" + mToken + '\'' +
                ", mInAppSecret='" + mInAppSecret + '\'' +
                ", mSelectedSchemeId='" + mSelectedSchemeId + '\'' +
                ", mSubscriptionPeriod=" + mSubscriptionPeriod +
                ", mVendorName='" + mVendorName + '\'' +
                ", mVendorIcon=" + mVendorIcon +
                ", mCost='" + mCost + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mType='" + mType + '\'' +
                '}';
    }

    /**
     * Rebuilds instances through the Parcel constructor; a null parcel is rejected before anything
     * is read.
     */
    public static final Parcelable.Creator<SchemeDetails> CREATOR = new Parcelable.Creator<SchemeDetails>() {
        @Override
        public SchemeDetails createFromParcel(Parcel p) {
            Intrinsics.checkNotNullParameter(p, "in");
            return new SchemeDetails(p);
        }

        @Override
        public SchemeDetails[] newArray(int size) {
            return new SchemeDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Order is int, three strings, int, string, int, four strings; the Parcel constructor
        // reads in exactly this order, so any change must be made in both.
        parcel.writeInt(mVendorId);
        parcel.writeString(mToken);
        parcel.writeString(mInAppSecret);
        parcel.writeString(mSelectedSchemeId);
        parcel.writeInt(mSubscriptionPeriod);
        parcel.writeString(mVendorName);
        parcel.writeInt(mVendorIcon);
        parcel.writeString(mCost);
        parcel.writeString(mDescription);
        parcel.writeString(mTitle);
        parcel.writeString(mType);
    }

    public SchemeDetails(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        // Example: a six-argument instance written and read back yields mVendorName null and
        // mVendorIcon 0, since null strings and zero ints round-trip unchanged.
        mVendorId = in.readInt();
        mToken = in.readString();
        mInAppSecret = in.readString();
        mSelectedSchemeId = in.readString();
        mSubscriptionPeriod = in.readInt();
        mVendorName = in.readString();
        mVendorIcon = in.readInt();
        mCost = in.readString();
        mDescription = in.readString();
        mTitle = in.readString();
        mType = in.readString();
    }

    /**
     * All fields stay at null or 0 until setters run.
     */
    public SchemeDetails() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getSelectedSchemeId() {
        return mSelectedSchemeId;
    }

    public final int getVendorId() {
        return mVendorId;
    }

    public final void setSelectedSchemeId(String value) {
        this.mSelectedSchemeId = value;
    }

    public final String getCost() {
        return mCost;
    }

    public final String getType() {
        return mType;
    }

    public final void setDescription(String value) {
        this.mDescription = value;
    }

    public final void setCost(String value) {
        this.mCost = value;
    }

    public final void setVendorId(int i) {
        this.mVendorId = i;
    }

    public final void setTitle(String value) {
        this.mTitle = value;
    }
    public final void setType(String value) {
        this.mType = value;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored and the call delegates to the private constructor;
         * Companion has no other members.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
