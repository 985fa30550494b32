/*
 * Describes one named path shape in a Lottie animation: its animated shape data, an index, and
 * whether it is hidden. When the animation is built, createAnimation wraps this description in a
 * TrimmedPathContent together with the drawable and the layer.
 */
package com.bratavio.core;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath2 implements AnimatableLayerFactory {
    private final AnimatedShapeValue shapeData;

    private final String name;
    private final int index;
    private final boolean hidden;

    public ShapePath2(String name, int index, AnimatedShapeValue shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    public AnimatedShapeValue getShapeData() {
        return this.shapeData;
    }

    @Override
    public AnimationContent createAnimation(LottieDrawable drawable, ParseContext parseContext,
            com.airbnb.lottie.model.layer.ijijijljiijijliil layer) {
        // Each call builds a new content object around this same description.
        return new TrimmedPathContent(drawable, layer, this);
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Prints only the name and index, leaving out the shape data and the hidden flag.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShapePath{name=");
        builder.append(this.name);
        builder.append(", index=");
        builder.append(this.index);
        builder.append('}');
        return builder.toString();
    }
}
