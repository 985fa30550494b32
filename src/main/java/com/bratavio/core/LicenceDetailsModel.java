/*
 * Immutable value holder for licence and user details. purchaseTime is required, and every String
 * field may be null. equals, hashCode and toString each cover all nine fields in the same order,
 * so models that are equal also hash equal.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class LicenceDetailsModel {

    private final String licenseKey;
    private final String premiumValidity;
    private final String safepeValidity;
    private final String pcValidity;
    private final String userName;
    private final String userEmail;
    private final String userNumber;
    private final String purchaseType;
    private final PurchaseTime purchaseTime;

    public LicenceDetailsModel(String licenseKey, String premiumValidity,
                               String safepeValidity, String pcValidity,
                               String userName, String userEmail, String userNumber,
                               String purchaseType, PurchaseTime purchaseTime) {
        // Rejects a null purchaseTime here, which lets hashCode call purchaseTime.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(purchaseTime, "purchaseTime");
        this.licenseKey = licenseKey;
        this.premiumValidity = premiumValidity;
        this.safepeValidity = safepeValidity;
        this.pcValidity = pcValidity;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userNumber = userNumber;
        this.purchaseType = purchaseType;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public boolean equals(Object object) {
        // Compares fields with null-safe areEqual, and the first mismatch decides the result.
        boolean equals;

        // Identity shortcut: a model always equals itself without comparing any fields.
        if (this == object) {
            equals = true;
        } else if (!(object instanceof LicenceDetailsModel)) {
            equals = false;
        } else {
            LicenceDetailsModel otherModel = (LicenceDetailsModel) object;

            if (!Intrinsics.areEqual(this.licenseKey, otherModel.licenseKey)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.premiumValidity, otherModel.premiumValidity)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.safepeValidity, otherModel.safepeValidity)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.pcValidity, otherModel.pcValidity)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.userName, otherModel.userName)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.userEmail, otherModel.userEmail)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.userNumber, otherModel.userNumber)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.purchaseType, otherModel.purchaseType)) {
                equals = false;
            } else if (!Intrinsics.areEqual(this.purchaseTime, otherModel.purchaseTime)) {
                equals = false;
            } else {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash with null fields counted as 0; if only licenseKey is "a"
        // (hash 97), the value before purchaseTime is 97 * 31^7.
        int result = licenseKey == null? 0 : licenseKey.hashCode();
        result = result * 31 + (premiumValidity == null? 0 : premiumValidity.hashCode());
        result = result * 31 + (safepeValidity == null? 0 : safepeValidity.hashCode());
        result = result * 31 + (pcValidity == null? 0 : pcValidity.hashCode());
        result = result * 31 + (userName == null? 0 : userName.hashCode());
        result = result * 31 + (userEmail == null? 0 : userEmail.hashCode());
        result = result * 31 + (userNumber == null? 0 : userNumber.hashCode());
        result = result * 31 + (purchaseType == null? 0 : purchaseType.hashCode());

        // purchaseTime is folded in last, matching the order used in equals.
        return result * 31 + purchaseTime.hashCode();
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "LicenceDetailsModel(licenseKey=" + licenseKey + ", premiumValidity=" + premiumValidity
                + ", safepeValidity=" + safepeValidity + ", pcValidity=" + pcValidity + ", userName="
                + userName + ", userEmail=" + userEmail + ", userNumber=" + userNumber
                + ", purchaseType=" + purchaseType + ", purchaseTime=" + purchaseTime + ")";
    }

    public final String getLicenseKey() {
        return this.licenseKey;
    }

    public final String getPremiumValidity() {
        return this.premiumValidity;
    }

    public final String getSafepeValidity() {
        return this.safepeValidity;
    }

    public final String getPcValidity() {
        return this.pcValidity;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final String getUserNumber() {
        return this.userNumber;
    }

    public final String getPurchaseType() {
        return this.purchaseType;
    }

    public final PurchaseTime getPurchaseTime() {
        return this.purchaseTime;
    }
}
