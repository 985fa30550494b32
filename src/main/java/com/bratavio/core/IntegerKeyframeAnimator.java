/*
 * Produces integer values for a keyframe animation. The base class picks the current keyframe and
 * its progress, and evaluateKeyframe turns these into an int.
 */
package com.bratavio.core;

import java.util.List;

public class IntegerKeyframeAnimator extends ModelListBase<Integer> {

  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int evaluateKeyframe(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends must be present. A null end fails here with a clear message instead of failing
    // when the value is unboxed.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A value callback can replace the result. If it returns null, the code falls through to plain
    // interpolation.
    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(),
          getProgress());
      if (value != null) {
        return value;
      }
    }

    // Progress is clamped to 0..1, so an easing that overshoots, for example to 1.2, is treated as
    // 1.0.
    return IntInterpolator.interpolate(
        MathUtil.clamp(keyframeProgress, 0f, 1f),
        keyframe.startValue,
        keyframe.endValue
    );
  }

  @Override Integer getValueForKeyframe(Keyframe<Integer> keyframe, float keyframeProgress) {
    return evaluateKeyframe(keyframe, keyframeProgress);
  }

  public int getCurrentValue() {
    return evaluateKeyframe(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
  }
}
