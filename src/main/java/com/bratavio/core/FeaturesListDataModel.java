/*
 * Value holder that pairs a premium card model with a list of feature entries. Equality and
 * hashing take both fields into account. The constructor rejects null for either argument, which
 * is why hashCode can call hashCode on both fields without a null check.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeaturesListDataModel {
    private final PurchasePremiumCardModel cardDataModel;
    private List<FeatureData> featuresList;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturesListDataModel)) {
            return false;
        }
        FeaturesListDataModel featuresListDataModel = (FeaturesListDataModel) other;
        if (!Intrinsics.areEqual(this.cardDataModel, featuresListDataModel.cardDataModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuresList, featuresListDataModel.featuresList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are combined as card hash times 31 plus list hash, the same pair that equals
        // compares.
        return (this.cardDataModel.hashCode() * 31) + this.featuresList.hashCode();
    }

    @Override
    public String toString() {
        return "FeaturesListDataModel(cardDataModel=" + this.cardDataModel + ", featuresList=" + this.featuresList + ')';
    }

    public FeaturesListDataModel(PurchasePremiumCardModel purchasePremiumCardModel, List<FeatureData> list) {
        Intrinsics.checkNotNullParameter(purchasePremiumCardModel, "cardDataModel");
        Intrinsics.checkNotNullParameter(list, "featuresList");
        this.cardDataModel = purchasePremiumCardModel;
        this.featuresList = list;
    }

    /**
     * This returns the stored list itself, not a copy, so a caller's change to it alters equals
     * and hashCode.
     */
    public final List<FeatureData> getFeaturesList() {
        return this.featuresList;
    }
}
