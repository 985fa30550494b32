/*
 * Value holder for one contact: an id, an optional image Uri, a name and a number. The constructor
 * rejects a null id, name or number, but accepts a null image. equals, hashCode and toString each
 * cover all four fields, so two instances with the same values behave the same as map keys or set
 * members.
 */
package com.bratavio.mdrs;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ContactModel {
    private final String id;
    private final Uri image;
    private final String name;
    private final String number;

    public ContactModel(String id2, Uri image2, String name2, String number2) {
        // Throws if a required argument is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(number2, "number");
        this.id = id2;
        this.image = image2;
        this.name = name2;
        this.number = number2;
    }

    public final String getNumber() {
        return this.number;
    }

    public final Uri getImage() {
        return this.image;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactModel)) {
            return false;
        }
        ContactModel contactModel = (ContactModel) other;
        if (!Intrinsics.areEqual(this.id, contactModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, contactModel.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contactModel.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.number, contactModel.number);
    }

    public int hashCode() {
        // Folds the hashes of id, image, name and number in that order, multiplying by 31 at each
        // step, with a null image counting as 0. For example, hashes 1, null, 2 and 3 give
        // ((1*31+0)*31+2)*31+3 = 29856.
        int iHashCode = this.id.hashCode() * 31;
        Uri uri = this.image;
        return ((((iHashCode + (uri == null ? 0 : uri.hashCode())) * 31) + this.name.hashCode()) * 31) + this.number.hashCode();
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "ContactModel(id=" + this.id + ", image=" + this.image + ", name=" + this.name + ", number=" + this.number + ')';
    }
}
