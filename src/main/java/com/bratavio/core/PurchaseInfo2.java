/*
 * Holds purchase details in public fields and moves them through an Android Parcel. A Parcel is
 * read back by position, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order. CREATOR rebuilds instances through that constructor, and the Companion holder has no
 * members.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratavio.sdk.premium.googleplay.inapp.PurchaseState;

import java.util.Date;

public final class PurchaseInfo2 implements Parcelable {
    public String orderId;
    public String packageName;
    public String productId;
    public Date purchaseTime;
    public PurchaseState purchaseState;
    public String purchaseToken;
    public String developerPayload;
    public boolean autoRenewing;
    public String originalJson;
    public String signature;
    public String checksum;
    public static final Parcelable.Creator<PurchaseInfo2> CREATOR = new Parcelable.Creator<PurchaseInfo2>() {
        @Override
        public PurchaseInfo2 createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new PurchaseInfo2(source);
        }

        @Override
        public PurchaseInfo2[] newArray(int size) {
            return new PurchaseInfo2[size];
        }
    };
    public static final com.bratavio.core.PurchaseInfo2.Companion DEFAULT_INSTANCE_HOLDER = new com.bratavio.core.PurchaseInfo2.Companion((DefaultConstructorMarker) null);

    protected PurchaseInfo2(Parcel in){
        Intrinsics.checkNotNullParameter(in, "in");
        orderId = in.readString();
        packageName = in.readString();
        productId = in.readString();
        // -1 marks a null purchaseTime; any other value is milliseconds since the epoch, as
        // written by getTime.
        long tmpPurchaseTime = in.readLong();
        this.purchaseTime = (tmpPurchaseTime == -1L) ? null : new Date(tmpPurchaseTime);
        int tmpPurchaseState = in.readInt();
        // The state travels as its ordinal, so 2 maps to the third PurchaseState constant.
        // Reordering those constants changes what a stored number means, and a value outside the
        // range throws ArrayIndexOutOfBoundsException.
        this.purchaseState = (tmpPurchaseState == -1) ? null : com.bratavio.sdk.premium.googleplay.inapp.PurchaseState.values()[tmpPurchaseState];
        purchaseToken = in.readString();
        developerPayload = in.readString();
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        autoRenewing = in.readByte() != 0;
        originalJson = in.readString();
        signature = in.readString();
        checksum = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(orderId);
        dest.writeString(packageName);
        dest.writeString(productId);


        // A null date or state is written as -1 so the reader can restore it as null.
        dest.writeLong(this.purchaseTime != null ? this.purchaseTime.getTime() : -1L);
        dest.writeInt(this.purchaseState == null ? -1 : this.purchaseState.ordinal());

        dest.writeString(purchaseToken);
        dest.writeString(developerPayload);
        dest.writeByte((byte) (autoRenewing ? 1 : 0));
        dest.writeString(originalJson);
        dest.writeString(signature);
        dest.writeString(checksum);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public PurchaseInfo2() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker marker) {
            this();
        }
    }


}
