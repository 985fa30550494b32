/*
 * Declares one factory hook that builds a j70 from a Lottie drawable, a parse context and a layer.
 */
package com.bratavio.core;

import com.airbnb.lottie.LottieDrawable;

public interface AnimatableLayerFactory {
    j70 createAnimation(LottieDrawable lottieDrawable, ParseContext parseContext, com.airbnb.lottie.model.layer.ijijijljiijijliil layer);
}
