/*
 * Carries one feature entry whose fields are bound to JSON keys by their annotations. Only
 * isPurchase is null-checked on construction, and featureType is the one field left non-final.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
public final class FeatureDescriptor {

    @JsonField("featureType")
    private int featureType;

    @JsonField("score")
    private final int score;

    @JsonField("weightage")
    private final int weightage;

    @JsonField("title")
    private final String title;

    @JsonField("description")
    private final String description;

    @JsonField("isPurchase")
    private final String isPurchase;

    public FeatureDescriptor(int featureType, int score, int weightage, String title, String description, String isPurchase) {
        // A null isPurchase makes the Kotlin intrinsic throw before any field is assigned; title
        // and description may still be null.
        Intrinsics.checkNotNullParameter(isPurchase, "isPurchase");
        this.featureType = featureType;
        this.score = score;
        this.weightage = weightage;
        this.title = title;
        this.description = description;
        this.isPurchase = isPurchase;
    }
}
