/*
 * Immutable model of the premium purchase card's seven text values, with value-based equals,
 * hashCode and toString. The constructor rejects null for every argument, which lets hashCode call
 * hashCode on each field without null checks.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasePremiumCardModel {
    private final String button;
    private final String costForSixMonths;
    private final String costForThreeMonths;
    private final String premiumDuration;
    private final String purchase;
    private final String rate;
    private final String subText;

    /**
     * Null checks run in parameter order, so if several arguments are null the error names the
     * first, such as premiumDuration.
     */
    public PurchasePremiumCardModel(String premiumDuration, String subText, String rate, String purchase, String button, String costForThreeMonths, String costForSixMonths) {
        Intrinsics.checkNotNullParameter(premiumDuration, "premiumDuration");
        Intrinsics.checkNotNullParameter(subText, "subText");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(costForThreeMonths, "costForThreeMonths");
        Intrinsics.checkNotNullParameter(costForSixMonths, "costForSixMonths");
        this.premiumDuration = premiumDuration;
        this.subText = subText;
        this.rate = rate;
        this.purchase = purchase;
        this.button = button;
        this.costForThreeMonths = costForThreeMonths;
        this.costForSixMonths = costForSixMonths;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasePremiumCardModel)) {
            return false;
        }
        PurchasePremiumCardModel purchasePremiumCardModel = (PurchasePremiumCardModel) obj;
        // Fields are compared one by one with Intrinsics.areEqual, returning false at the first
        // difference.
        if (!Intrinsics.areEqual(this.premiumDuration, purchasePremiumCardModel.premiumDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subText, purchasePremiumCardModel.subText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rate, purchasePremiumCardModel.rate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchase, purchasePremiumCardModel.purchase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, purchasePremiumCardModel.button)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costForThreeMonths, purchasePremiumCardModel.costForThreeMonths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costForSixMonths, purchasePremiumCardModel.costForSixMonths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, in the same
        // field order as equals. Example: with premiumDuration "a" (hash 97) and subText "b" (hash
        // 98), the first two steps give 97 * 31 + 98 = 3105. Overflow wraps as int arithmetic
        // does.
        return (((((((((((this.premiumDuration.hashCode() * 31) + this.subText.hashCode()) * 31) + this.rate.hashCode()) * 31) + this.purchase.hashCode()) * 31) + this.button.hashCode()) * 31) + this.costForThreeMonths.hashCode()) * 31) + this.costForSixMonths.hashCode();
    }

    @Override
    public String toString() {
        // Prints all seven fields in constructor order, each as name=value.
        return "PurchasePremiumCardModel(premiumDuration=" + this.premiumDuration + ", subText=" + this.subText + ", rate=" + this.rate + ", purchase=" + this.purchase + ", button=" + this.button + ", costForThreeMonths=" + this.costForThreeMonths + ", costForSixMonths=" + this.costForSixMonths + ')';
    }
}
