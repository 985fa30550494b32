package com.bratavio.core;

import java.util.ArrayList;

public final class ScoreMessageHolder {

    private final ArrayList<FeatureDescriptor> messages;

    public ScoreMessageHolder(ArrayList<FeatureDescriptor> scoreMessage) {
        super();
        sm1.ijiijjliiiliijiil(scoreMessage, "scoreMessage");
        // The caller's list is kept as is, not copied, so later changes to it show here.
        this.messages = scoreMessage;
    }
}
