package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A parcelable {@link Contact} holding a key, a name and phone numbers.
 */
public class ParcelableRule implements Contact {
    private String key;
    private String name;
    private PhoneNumber[] rules;

    public ParcelableRule(String key, String name, PhoneNumber[] rules) {
        this.key = key;
        this.name = name;
        this.rules = rules;
    }

    @Override
    public boolean equals(Object other) {
        // Object identity. Otherwise any Contact with matching content counts as equal.
        if (super.equals(other)) {
            return true;
        } else {
            if (other instanceof Contact) {
                return matchesContent(((Contact) other));
            } else {
                return false;
            }
        }
    }

    /**
     * Keys must be equal, and every number of the other contact must be among this one's. Numbers
     * that only this contact has are not checked. Both keys and number arrays must be non-null.
     */
    public boolean matchesContent(Contact rule) {
        if (!this.getKey().equals(rule.getKey())) {
            return false;
        }

        PhoneNumber[] ownNumbers = this.getRules();
        PhoneNumber[] otherNumbers = rule.getRules();

        // Lookups use PhoneNumber's equals and hashCode.
        Set<PhoneNumber> allPhoneNumber = new HashSet<PhoneNumber>(ownNumbers.length);

        for (PhoneNumber number : ownNumbers) {
            allPhoneNumber.add(number);
        }

        for (PhoneNumber number : otherNumbers) {
            if (!allPhoneNumber.contains(number)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: key, name, then numbers.
        dest.writeString(this.getKey());
        dest.writeString(this.getName());
        dest.writeArray(this.getRules());
    }

    public ParcelableRule(Contact rule) {
        this(rule.getKey(), rule.getName(), rule.getRules());
    }

    @SuppressWarnings("unchecked")
    protected ParcelableRule(Parcel in) {
        this.setKey(in.readString());
        this.setName(in.readString());
        Object[] ruleObjects = in.readArray(this.getClass().getClassLoader());
        // readArray gives Object[]. Copying into PhoneNumber[] throws ArrayStoreException for an
        // element of another type.
        PhoneNumber[] contactRules = Arrays.copyOf(ruleObjects, ruleObjects.length, PhoneNumber[].class);
        this.setRules(contactRules);
    }


    protected void setKey(String key) {
        this.key = key;
    }

    @Override
    public int hashCode() {
        // Uses only the key, which stays consistent with equals because equality always requires
        // equal keys. A null key throws here.
        return key.hashCode();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public PhoneNumber[] getRules() {
        return rules;
    }

    public void setRules(PhoneNumber[] rules) {
        this.rules = rules;
    }

    public static final Parcelable.Creator<ParcelableRule> CREATOR = new Parcelable.Creator<ParcelableRule>() {
        @Override
        public ParcelableRule createFromParcel(Parcel in) {
            return new ParcelableRule(in);
        }

        @Override
        public ParcelableRule[] newArray(int size) {
            return new ParcelableRule[size];
        }
    };
}
