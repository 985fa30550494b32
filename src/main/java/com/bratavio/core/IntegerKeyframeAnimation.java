/*
 * Produces integer values for keyframe animations, letting an optional value callback override the
 * value that MathUtil.lerp computes between a keyframe's start and end.
 */
package com.bratavio.core;

import java.util.List;

public class IntegerKeyframeAnimation extends ModelListBase<Integer> {
    /**
     * Both endpoint values must be set or this throws; a null result from the callback falls
     * through to lerp.
     */
    int interpolateValue(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback2<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Integer num = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), getProgress());
            if (num != null) {
                return num;
            }
        }
        return MathUtil.lerp(keyframe.getStartIntValue(), keyframe.getEndIntValue(), f);
    }

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    Integer getValueForKeyframe(Keyframe<Integer> keyframe, float f) {
        return interpolateValue(keyframe, f);
    }

    /**
     * Evaluates the current keyframe at its interpolated progress.
     */
    public int getCurrentValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }
}
