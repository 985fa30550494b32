/*
 * Value type holding a country-code position, an optional country code and a number, whose
 * equality, hashing and text form cover all three fields, though only the position and number have
 * getters.
 */
package com.bratavio.core;

public final class ContactFormatModel {
    private final int countryCodePosition;

    private final String countryCode;

    private final String number;

    public ContactFormatModel(int countryCodePosition, String countryCode, String number) {
        this.countryCodePosition = countryCodePosition;
        this.countryCode = countryCode;
        this.number = number;
    }

    public final int getCountryCodePosition() {
        return countryCodePosition;
    }

    public final String getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactFormatModel)) {
            return false;
        }
        ContactFormatModel that = (ContactFormatModel) other;
        if (this.countryCodePosition != that.countryCodePosition) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two null country codes count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.number, that.number)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31; a null country code adds 0, while a
        // null number makes hashCode throw. Example: position 2 with a null code and number hash h
        // gives (2*31 + 0)*31 + h = 1922 + h.
        int result = this.countryCodePosition;
        result = result * 31;
        String nullableResult = this.countryCode;
        return ((result + (nullableResult != null ? nullableResult.hashCode() : 0)) * 31) + this.number.hashCode();
    }

    @Override
    public String toString() {
        return "ContactFormatModel(countryCodePosition=" + this.countryCodePosition + ", countryCode=" + this.countryCode + ", number=" + this.number + ")";
    }
}
