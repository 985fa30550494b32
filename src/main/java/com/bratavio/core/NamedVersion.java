/*
 * Pairs a name with a version that can come from a long versionCode or a legacy int, and writes
 * both to a Parcel. getVersion picks the effective version, and equals, hashCode and toString all
 * use it, so two objects built through different constructors can compare equal.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedVersion extends SafeParcelableBase {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreator2();
    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long versionCode;

    public NamedVersion(String inName, int inVersion, long inVersionCode) {
        this.name = inName;
        this.legacyVersion = inVersion;
        this.versionCode = inVersionCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) other;
            // Names match when both are null or equal, and versions are compared after getVersion
            // resolves the fallback; for example ("a", 5, -1) equals ("a", 5L).
            return ((getName() != null && getName().equals(namedVersion.getName())) ||
                   (getName() == null && namedVersion.getName() == null)) &&
                   getVersion() == namedVersion.getVersion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and effective version that equals compares, so equal objects get
        // equal hashes.
        return ObjectUtil.hash(getName(), Long.valueOf(getVersion()));
    }

    @Override
    public final String toString() {
        ObjectUtil.ToStringBuilder builder = ObjectUtil.toStringHelper(this);
        builder.add("name", getName());
        builder.add("version", Long.valueOf(getVersion()));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, getName(), false);
        // Field 2 keeps the raw legacy int while field 3 holds the resolved version; for ("a", 5,
        // -1) both are written as 5.
        ParcelWriter.writeInt(dest, 2, this.legacyVersion);
        ParcelWriter.writeLong(dest, 3, getVersion());
        ParcelWriter.finishObjectHeader(dest, header);
    }

    public NamedVersion(String inName, long inVersionCode) {
        this.name = inName;
        this.versionCode = inVersionCode;
        // With legacyVersion fixed at -1, a versionCode of -1 resolves back to -1 through
        // getVersion.
        this.legacyVersion = -1;
    }

    public String getName() {
        return this.name;
    }

    public long getVersion() {
        long j = this.versionCode;
        // A versionCode of -1 marks it unset, so the legacy int is widened and returned in its
        // place.
        if (j == -1) {
            return (long) this.legacyVersion;
        }
        return j;
    }
}
