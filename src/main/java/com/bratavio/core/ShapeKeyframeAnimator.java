/*
 * Produces a Size2 for a keyframe at fraction f, using the value callback's answer when one is set
 * and returns non-null, otherwise interpolating width and height separately into one reused Size2.
 */
package com.bratavio.core;

import java.util.List;

public class ShapeKeyframeAnimator extends ModelListBase<Size2> {
    /**
     * Reused by every call, so a size returned earlier changes on the next call.
     */
    private final Size2 shape;

    public ShapeKeyframeAnimator(List<Keyframe<Size2>> list) {
        super(list);
        this.shape = new Size2();
    }

    @Override  // ModelListBase
    public Size2 getValueForKeyframe(Keyframe<Size2> keyframe, float f) {
        Size2 value;
        Size2 value2;
        Size2 value1 = keyframe.startValue;
        // A keyframe missing either end value cannot be interpolated and throws.
        if (value1 == null || (value2 = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback2<Size2> callback = super.valueCallback;
        // A callback that returns null falls back to interpolation.
        if (callback != null
                && (value = callback.interpolate(
                        keyframe.startFrame,
                        keyframe.endFrame,
                        value1,
                        value2,
                        f,
                        getLinearProgress(),
                        getProgress()))
                != null) {
            return value;
        }
        this.shape.setSize(
                MathUtil.lerp(value1.getWidth(), value2.getWidth(), f),
                MathUtil.lerp(value1.getHeight(), value2.getHeight(), f));
        return this.shape;
    }
}
