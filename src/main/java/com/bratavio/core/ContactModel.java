/*
 * Immutable value holder for one contact: an id, an optional image Uri, a name and a number.
 * Equality, hashing and toString all cover the four fields, so two instances built from the same
 * data are interchangeable as map keys or in sets.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class ContactModel {
    private final String id;
    private final Uri image;
    private final String name;
    private final String number;

    /**
     * Id, name and number are checked by the Kotlin intrinsics and throw on null; the image Uri is
     * not checked and may be null.
     */
    public ContactModel(String contactId, Uri uri, String name, String number) {
        Intrinsics.checkNotNullParameter(contactId, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        this.id = contactId;
        this.image = uri;
        this.name = name;
        this.number = number;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactModel)) {
            return false;
        }
        ContactModel contactModel = (ContactModel) obj;
        // Intrinsics.areEqual treats two null images as equal, so contacts without a picture can
        // still match.
        return Intrinsics.areEqual(this.id, contactModel.id) && Intrinsics.areEqual(this.image, contactModel.image) && Intrinsics.areEqual(this.name, contactModel.name) && Intrinsics.areEqual(this.number, contactModel.number);
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((id*31 + image)*31 + name)*31 + number, where a null image
        // contributes 0, which keeps hashCode consistent with equals.
        int hash = this.id.hashCode() * 31;
        Uri uri = this.image;
        return ((((hash + (uri == null ? 0 : uri.hashCode())) * 31) + this.name.hashCode()) * 31) + this.number.hashCode();
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    public final Uri getImage() {
        return this.image;
    }

    public final String getNumber() {
        return this.number;
    }

    @Override
    public String toString() {
        return "ContactModel(id=" + this.id + ", image=" + this.image + ", name=" + this.name + ", number=" + this.number + ")";
    }
}
