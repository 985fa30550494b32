/*
 * Builds a paint shadow from five animated values: color, opacity, direction, distance and radius.
 * The constructor creates each animation from the config, registers this object as its update
 * listener and hands it to the layer through jijijijijijijilil. Any value change marks the shadow
 * dirty and is forwarded to the outer listener. applyTo then recomputes the shadow and writes it
 * into a Paint, doing nothing until a value changes again.
 */
package com.bratavio.core;

import android.graphics.Color;
import android.graphics.Paint;

import com.airbnb.lottie.model.layer.ijijijljiijijliil;

public class ShadowEffect implements BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation<Float, Float> opacity;
    private final BaseKeyframeAnimation<Float, Float> direction;
    private final BaseKeyframeAnimation<Float, Float> distance;
    private final BaseKeyframeAnimation<Float, Float> radius;
    private final BaseKeyframeAnimation<Integer, Integer> color;
    private final BaseKeyframeAnimation.AnimationListener listener;

    /**
     * Starts true so the first applyTo call always sets the shadow layer.
     */
    private boolean dirty = true;

    public ShadowEffect(BaseKeyframeAnimation.AnimationListener listener, ijijijljiijijliil layer, ShadowConfig config) {
        this.listener = listener;

        this.color = config.getColor().createAnimation();
        this.color.addUpdateListener(this);
        layer.jijijijijijijilil(this.color);

        this.opacity = config.getOpacity().createAnimation();
        this.opacity.addUpdateListener(this);
        layer.jijijijijijijilil(this.opacity);

        this.direction = config.getDirection().createAnimation();
        this.direction.addUpdateListener(this);
        layer.jijijijijijijilil(this.direction);

        this.distance = config.getDistance().createAnimation();
        this.distance.addUpdateListener(this);
        layer.jijijijijijijilil(this.distance);

        this.radius = config.getRadius().createAnimation();
        this.radius.addUpdateListener(this);
        layer.jijijijijijijilil(this.radius);
    }

    @Override
    public void onValueChanged() {
        // Set before forwarding, so an applyTo run during the outer listener's handling recomputes
        // the shadow.
        dirty = true;
        listener.onValueChanged();
    }

    /**
     * A null callback removes any override, so the opacity animation's own values apply again.
     */
    public void setOpacityCallback(final ValueInterpolator<Float> cb) {
        if (cb == null) {
            opacity.setValueCallback(null);
            return;
        }

        // Scales a 0..100 opacity to a 0..255 alpha value.
        opacity.setValueCallback(new ValueInterpolator<Float>() {
            @Override
            public Float getValue(KeyframeData<Float> data) {
                Float value = cb.getValue(data);
                if (value == null) {
                    return null;
                }

                // For example, 100 becomes 255, and 50 becomes 127.5, which applyTo rounds to 128.
                return value * 2.55f;
            }
        });
    }

    public void applyTo(Paint paint) {
        if (!dirty) {
            return;
        }
        dirty = false;

        // Calculate shadow config.
        double angle = direction.getValue().floatValue() * 0.017453292519943295;
        float distanceF = distance.getValue().floatValue();
        float dx = (float) Math.sin(angle) * distanceF;
        // cos(angle + pi) equals -cos(angle), so 0 degrees with distance 10 gives dx 0 and dy -10,
        // an upward offset, while 90 degrees gives dx 10 and dy about 0.
        float dy = (float) Math.cos(angle + Math.PI) * distanceF;
        float opacity = this.opacity.getValue().floatValue();
        int color = this.color.getValue().intValue();
        // The opacity value is used directly as the alpha and replaces the color's own alpha,
        // keeping only its red, green and blue.
        color = Color.argb(Math.round(opacity), Color.red(color), Color.green(color), Color.blue(color));

        paint.setShadowLayer(radius.getValue().floatValue(), dx, dy, color);
    }

    public void setColorCallback(ValueInterpolator<Integer> color) {
        this.color.setValueCallback(color);
    }

    public void setDirectionCallback(ValueInterpolator<Float> direction) {
        this.direction.setValueCallback(direction);
    }

    public void setRadiusCallback(ValueInterpolator<Float> radius) {
        this.radius.setValueCallback(radius);
    }

    public void setDistanceCallback(ValueInterpolator<Float> value) {
        this.distance.setValueCallback(value);
    }
}
