/*
 * Float keyframe value whose animation is a FloatValueAnimation built over the same keyframe list.
 */
package com.bratavio.core;

import java.util.List;

public class FloatAnimation extends AnimatedValueBase<Float, Float> {
	public FloatAnimation(List<Keyframe<Float>> keyframes) {
		super(keyframes);
	}

	@Override
	public ValueAnimation<Float, Float> createAnimation() {
		return new FloatValueAnimation(this.keyframes);
	}
}
