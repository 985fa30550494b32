/*
 * Pairs a name with a float keyframe provider. As a layer factory, it creates a
 * NamedFloatLayerContent for a Lottie layer.
 */
package com.bratavio.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class NamedFloatContent implements AnimatableLayerFactory {
	private final String name;
	private final KeyframeProvider<Float, Float> animatable;

	public NamedFloatContent(String name, KeyframeProvider<Float, Float> animatable) {
		this.name = name;
		this.animatable = animatable;
	}

	public String getName() {
		return name;
	}

	@Override
	public Content createAnimation(LottieDrawable drawable, ParseContext parseContext, BaseLayer layer) {
		// Passes itself, so the content can read the name and the animatable.
		return new NamedFloatLayerContent(drawable, layer, this);
	}

	public KeyframeProvider<Float, Float> getAnimatable() {
		return animatable;
	}
}
