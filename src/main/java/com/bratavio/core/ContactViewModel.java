/*
 * Pairs a contact with a nullable checkbox state and a cancelable flag as a value object. equals,
 * hashCode and toString all cover the three fields, and only the checkbox can change after
 * construction.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class ContactViewModel {

    private final ContactModel contactInfo;
    /**
     * Nullable, so null, TRUE and FALSE are three distinct states to equals and hashCode.
     */
    private Boolean isCheckBoxChecked;
    private final boolean isCancelable;

    /**
     * Rejects a null contact at once through the Kotlin intrinsic check; the checkbox state may be
     * null.
     */
    public ContactViewModel(ContactModel contactInfo, Boolean isCheckBoxChecked, boolean isCancelable) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        this.contactInfo = contactInfo;
        this.isCheckBoxChecked = isCheckBoxChecked;
        this.isCancelable = isCancelable;
    }

    public final ContactModel getContactInfo() {
        return this.contactInfo;
    }

    /**
     * The only accessor for the cancelable flag.
     */
    public final boolean component3() {
        return this.isCancelable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactViewModel)) {
            return false;
        }
        ContactViewModel contactViewModel = (ContactViewModel) obj;
        if (Intrinsics.areEqual(this.contactInfo, contactViewModel.contactInfo) && Intrinsics.areEqual(this.isCheckBoxChecked, contactViewModel.isCheckBoxChecked) && this.isCancelable == contactViewModel.isCancelable) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields with 31 as the multiplier, a null checkbox counting as 0 and cancelable as
     * 1 or 0. For example, contact hash 1, checkbox TRUE (hash 1231) and not cancelable gives (31
     * + 1231) * 31 = 39122. The checkbox is mutable, so the hash changes after setCheckBoxChecked.
     */
    public final int hashCode() {
        int hashCode = this.contactInfo.hashCode();
        Boolean bool = this.isCheckBoxChecked;
        return (((hashCode * 31) + (bool == null ? 0 : bool.hashCode())) * 31) + (this.isCancelable ? 1 : 0);
    }

    public final Boolean isCheckBoxChecked() {
        return this.isCheckBoxChecked;
    }

    public final void setCheckBoxChecked(Boolean isCheckBoxChecked) {
        this.isCheckBoxChecked = isCheckBoxChecked;
    }

    public final String toString() {
        return "ContactViewModel(contactInfo=" + contactInfo + ", isCheckBoxChecked=" + isCheckBoxChecked + ", isCancelable=" + isCancelable + ")";
    }
}
