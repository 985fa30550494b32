/*
 * Keyframe animation over PointF values; createAnimation passes this object's keyframes to a new
 * PointKeyframeAnimation2.
 */
package com.bratavio.core;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public KeyframeAnimation<PointF> createAnimation() {
        return new PointKeyframeAnimation2(this.keyframes);
    }
}
