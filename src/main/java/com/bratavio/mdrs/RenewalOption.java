package com.bratavio.mdrs;

import android.os.Parcel;
import android.os.Parcelable;

/** One Google Play renewal offer: the store product id, its option code and its price text. */
public class RenewalOption implements Parcelable {
    private final String id;
    private final String code;
    private final String price;

    public RenewalOption(String id, String code, String price) {
        this.id = id;
        this.code = code;
        this.price = price;
    }

    protected RenewalOption(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    /** Equal when the product ids are, so a selection rebuilt from a Bundle matches its row. */
    @Override
    public boolean equals(Object o) {
        return o instanceof RenewalOption && String.valueOf(id).equals(String.valueOf(((RenewalOption) o).id));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RenewalOption> CREATOR = new Creator<RenewalOption>() {
        @Override
        public RenewalOption createFromParcel(Parcel in) {
            return new RenewalOption(in);
        }

        @Override
        public RenewalOption[] newArray(int size) {
            return new RenewalOption[size];
        }
    };
}
