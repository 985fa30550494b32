package com.bratavio.core;

import java.util.ArrayList;

/**
 * The privacy score entries (one FeatureDescriptor per privacy feature) as built by
 * ScoreParameterController.getPrivacyScores.
 */
public final class PrivacyScoreReport {

    private final ArrayList<FeatureDescriptor> scores;

    public PrivacyScoreReport(ArrayList<FeatureDescriptor> scores) {
        this.scores = scores;
    }
}
