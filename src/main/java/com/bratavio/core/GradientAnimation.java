/*
 * Animates a gradient by interpolating keyframe values into one GradientColors buffer sized from
 * the first keyframe; the same object is returned for every frame, so callers must copy it to keep
 * a value.
 */
package com.bratavio.core;

import java.util.List;

public class GradientAnimation extends ModelListBase<GradientColors> {
    private final GradientColors gradient;

    public GradientAnimation(List<is1<GradientColors>> list) {
        super(list);
        int size;
        // list.get(0) throws on an empty list; a null start value gives a zero-size buffer.
        GradientColors gradientColors = list.get(0).ijijijljiijijliil_7;
        if (gradientColors != null) {
            size = gradientColors.getSize();
        } else {
            size = 0;
        }
        this.gradient = new GradientColors(new float[size], new int[size]);
    }

    @Override
    GradientColors getValueForKeyframe(is1<GradientColors> keyframe, float f) {
        this.gradient.lerp(keyframe.ijijijljiijijliil_7, keyframe.jiijijliillliliil_6, f);
        return this.gradient;
    }
}
