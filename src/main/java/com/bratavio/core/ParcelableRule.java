/*
 * Contact value holding a key, a name and an array of phone numbers; it is built from another
 * IContact or read back from a Parcel through CREATOR. writeToParcel writes key, name and numbers
 * in that order, and the Parcel constructor reads them in the same order, so the two must change
 * together. Equality compares keys and the set of numbers while hashCode uses the key alone, so
 * equal ParcelableRule objects share a hash.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A parcelable {@link IContact} holding a key, a name and phone numbers.
 */
public class ParcelableRule implements IContact {
    private String key;
    private String name;
    private IPhoneNumber[] rules;

    public ParcelableRule(String key, String name, IPhoneNumber[] rules) {
        this.key = key;
        this.name = name;
        this.rules = rules;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first. Otherwise any IContact, not only a ParcelableRule, can
        // compare equal by content.
        if (super.equals(other)) {
            return true;
        } else {
            if (other instanceof IContact) {
                return matchesContent(((IContact) other));
            } else {
                return false;
            }
        }
    }

    /**
     * Keys must be equal, and every number of the other contact must be among this one's. Numbers
     * that only this contact has make them differ too. Both keys and number arrays must be non-null.
     */
    public boolean matchesContent(IContact rule) {
        if (!this.getIdentifier().equals(rule.getIdentifier())) {
            return false;
        }

        IPhoneNumber[] ownNumbers = this.getNumbers();
        IPhoneNumber[] otherNumbers = rule.getNumbers();

        Set<IPhoneNumber> allPhoneNumber = new HashSet<IPhoneNumber>(ownNumbers.length);

        for (IPhoneNumber number : ownNumbers) {
            allPhoneNumber.add(number);
        }

        for (IPhoneNumber number : otherNumbers) {
            if (!allPhoneNumber.contains(number)) {
                return false;
            }
        }

        // The loop above already rejects numbers missing from this side, and this set comparison
        // also rejects numbers only this side has. Example: own {A,B} against other {A} passes the
        // loop but fails here. Duplicates collapse, so {A,A} matches {A}.
        return allPhoneNumber.equals(new HashSet<IPhoneNumber>(Arrays.asList(otherNumbers)));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getIdentifier());
        dest.writeString(this.getName());
        // writeArray writes each element with writeValue, so every number must be of a type Parcel
        // can write, such as a Parcelable.
        dest.writeArray(this.getNumbers());
    }

    public ParcelableRule(IContact rule) {
        this(rule.getIdentifier(), rule.getName(), rule.getNumbers());
    }

    @SuppressWarnings("unchecked")
    protected ParcelableRule(Parcel in) {
        this.setKey(in.readString());
        this.setName(in.readString());
        Object[] ruleObjects = in.readArray(this.getClass().getClassLoader());
        // readArray yields Object[]. copyOf with IPhoneNumber[].class produces a correctly typed
        // array and throws ArrayStoreException if an element is not an IPhoneNumber.
        IPhoneNumber[] contactRules = Arrays.copyOf(ruleObjects, ruleObjects.length, IPhoneNumber[].class);
        this.setRules(contactRules);
    }


    protected void setKey(String key) {
        this.key = key;
    }

    @Override
    public int hashCode() {
        // A null key makes this throw NullPointerException, which equals avoids only for identical
        // objects.
        return key.hashCode();
    }

    @Override
    public String getIdentifier() {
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
    public IPhoneNumber[] getNumbers() {
        return rules;
    }

    public void setRules(IPhoneNumber[] rules) {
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
