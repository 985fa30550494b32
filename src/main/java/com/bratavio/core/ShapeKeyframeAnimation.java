/*
 * Keyframe animation from shape path data to Paths; each createAnimation() call wraps the stored
 * keyframes in a new ShapeModifier.
 */
package com.bratavio.core;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeValueBase<ShapePathData, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapePathData>> list) {
        super(list);
    }

    @Override
    public ShapeModifier createAnimation() {
        return new ShapeModifier(this.keyframes);
    }
}
