/*
 * A keyframe animation that has no keyframes: every value comes from the value callback, with
 * defaultValue passed as both the start and end value and the current progress for each progress
 * argument. Progress is stored as given, and the end progress is fixed at 1.
 */
package com.bratavio.core;

import java.util.Collections;

public class ProgressAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A defaultValue;

    public ProgressAnimation(ValueCallback2<A> valueCallback) {
        this(valueCallback, null);
    }

    @Override
    public void notifyListeners() {
        // Listeners fire only when a callback is set, because getValue dereferences valueCallback.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    public ProgressAnimation(ValueCallback2<A> valueCallback, A defaultValue) {
        // With an empty keyframe list no value comes from keyframes, so getValueForKeyframe and
        // getValue both ask the callback.
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.defaultValue = defaultValue;
    }

    @Override
    float getEndProgress() {
        return 1f;
    }

    @Override
    A getValueForKeyframe(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public A getValue() {
        // Passes 0 for both frame times, defaultValue for the start and end values, and the
        // current progress three times.
        return valueCallback.getValue(0f, 0f, defaultValue, defaultValue, getProgress(), getProgress(),
                getProgress());
    }

    @Override
    public void setProgress(float progress) {
        // Stores progress directly without calling the base implementation.
        this.progress = progress;
    }
}
