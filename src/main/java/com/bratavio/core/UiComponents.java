package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** The title PhoneDialog keeps across save and restore: a string resource or a text. */
final class UiComponents implements Parcelable {
    private int titleRes;
    private CharSequence titleText;

    UiComponents() {
    }

    void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(titleRes);
        TextUtils.writeToParcel(titleText, parcel, flags);
    }

    public static final Creator<UiComponents> CREATOR = new Creator<UiComponents>() {
        @Override
        public UiComponents createFromParcel(Parcel parcel) {
            UiComponents components = new UiComponents();
            components.titleRes = parcel.readInt();
            components.titleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            return components;
        }

        @Override
        public UiComponents[] newArray(int size) {
            return new UiComponents[size];
        }
    };
}
