/*
 * Wraps a list of point keyframes and picks the animation class from whether the first keyframe
 * lacks interpolators.
 */
package com.bratavio.core;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeSource implements KeyframeProvider<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointKeyframeSource(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> getValue() {
    // Reads element 0 unconditionally, so an empty list throws IndexOutOfBoundsException.
    return keyframes.get(0).hasNoInterpolators()
        ? new PointKeyframeAnimation2(keyframes)
        : new PointKeyframeAnimation3(keyframes);
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean hasAnimation() {
    // The size check runs first, so an empty list returns false instead of throwing.
    return keyframes.size() == 1 && keyframes.get(0).hasNoInterpolators();
  }
}
