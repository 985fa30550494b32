/*
 * Keeps a reference to the given non-null list, not a copy, so later changes made by the caller
 * show through in this holder.
 */
package com.bratavio.core;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreMessageHolder {

    private final ArrayList<FeatureDescriptor> messages;

    public ScoreMessageHolder(ArrayList<FeatureDescriptor> scoreMessage) {
        super();
        Intrinsics.checkNotNullParameter(scoreMessage, "scoreMessage");
        this.messages = scoreMessage;
    }
}
