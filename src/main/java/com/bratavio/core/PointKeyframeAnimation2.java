/*
 * Animates a PointF between a keyframe's start and end values. A value callback can override the
 * result; otherwise each axis is interpolated with its own progress value.
 */
package com.bratavio.core;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation2 extends KeyframeAnimation<PointF> {
    private final PointF tempPoint = new PointF();

    public PointKeyframeAnimation2(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    protected PointF getSplitDimensionValue(Keyframe<PointF> keyframe, float f, float f2, float f3) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF pointF = keyframe.startValue;
            PointF pointF2 = keyframe.endValue;
            if (super.valueCallback != null) {
                PointF pointF3 = super.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, pointF, pointF2, f, getLinearProgress(), getProgress());
                if (pointF3 != null) {
                    return pointF3;
                }
            }
            // Interpolate x and y separately with their own progress values.
            this.tempPoint.set(pointF.x + f2 * (pointF2.x - pointF.x), pointF.y + f3 * (pointF2.y - pointF.y));
            // The same tempPoint instance is returned on every call, so callers must copy it
            // before the next call overwrites it.
            return this.tempPoint;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }

    @Override
    public PointF getValueForKeyframe(Keyframe<PointF> keyframe, float f) {
        // Uses the single progress value f for both axes, so x and y advance together.
        return getSplitDimensionValue(keyframe, f, f, f);
    }
}
