/*
 * Holds nine transform animation parts in final fields, set once through the constructor and read
 * back through getters. createAnimation hands the whole object to a new TransformAnimation.
 */
package com.bratavio.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class qa implements AnimatableLayerFactory {
    private final PointKeyframeSource anchorPoint;
    private final KeyframeProvider<PointF, PointF> position;

    private final KeyframeAnimator rotation;
    private final FloatAnimation scale;
    private final ShapeGroup skew;
    private final FloatAnimation opacity;
    private final FloatAnimation startOpacity;
    private final FloatAnimation endOpacity;

    private final FloatAnimation startRotation;

    /**
     * Passes null for every part, so each getter of an instance built this way returns null.
     */
    public qa() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Five parameters share the FloatAnimation type, so swapping any two of them still compiles;
     * arguments must follow this order, which differs from the getter order.
     */
    public qa(PointKeyframeSource anchorPoint, KeyframeProvider<PointF, PointF> position, KeyframeAnimator rotation, FloatAnimation scale, ShapeGroup skew, FloatAnimation opacity, FloatAnimation startOpacity, FloatAnimation endOpacity, FloatAnimation startRotation) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.startRotation = startRotation;
    }

    public ShapeGroup getSkew() {
        return this.skew;
    }

    public PointKeyframeSource getAnchorPoint() {
        return this.anchorPoint;
    }

    public KeyframeProvider<PointF, PointF> getPosition() {
        return this.position;
    }

    public FloatAnimation getEndOpacity() {
        return this.endOpacity;
    }

    public FloatAnimation getStartRotation() {
        return this.startRotation;
    }

    public FloatAnimation getStartOpacity() {
        return this.startOpacity;
    }

    public KeyframeAnimator getRotation() {
        return this.rotation;
    }

    public FloatAnimation getScale() {
        return this.scale;
    }

    public FloatAnimation getOpacity() {
        return this.opacity;
    }

    @Override
    public j70 createContent(LottieDrawable lottieDrawable, ParseContext context, com.airbnb.lottie.model.layer.ijijijljiijijliil layer) {
        return null;
    }

    /**
     * Each call returns a new TransformAnimation built from this object; none is cached.
     */
    public TransformAnimation createAnimation() {
        return new TransformAnimation(this);
    }
}
