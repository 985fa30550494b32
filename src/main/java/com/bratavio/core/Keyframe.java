/*
 * Holds one animation segment: a start and end value, the frames they sit at, and either one
 * interpolator or separate x and y interpolators. Frame numbers become progress fractions of the
 * ParseContext timeline and are cached, so containsProgress can tell which segment a progress
 * value falls in. Keyframes built without a timeline are static and span the whole 0 to 1 range.
 * Float and int views of the values are unboxed once and cached behind sentinel values.
 */
package com.bratavio.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  private final ParseContext timeline;
  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  public Float endFrame;
  /**
   * Float.MIN_VALUE here is the same 1.4E-45 that the progress getters test for, marking the
   * progress as not yet computed.
   */
  private float cachedStartProgress = Float.MIN_VALUE;
  private float cachedEndProgress = Float.MIN_VALUE;
  public PointF startPoint = null;
  public PointF endPoint = null;
  // Sentinel values mark caches that have not been filled yet
  private float cachedStartFloat = -3987645.8f;
  private float cachedEndFloat = -3987645.8f;
  private int cachedStartInt = 784923401;
  private int cachedEndInt = 784923401;

  public Keyframe(ParseContext timeline, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame)
  {
    this.timeline = timeline;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(ParseContext timeline, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.timeline = timeline;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(ParseContext timeline, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.timeline = timeline;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Static keyframe: start and end share one value, the frames span Float.MIN_VALUE to
   * Float.MAX_VALUE, and with no timeline the progress range is 0 to 1.
   */
  public Keyframe(T value) {
    this.timeline = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = 1.4E-045F;
    this.endFrame = Float.valueOf(3.4028235E+038F);
  }

  private Keyframe(T startValue, T endValue) {
    this.timeline = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = 1.4E-045F;
    this.endFrame = Float.valueOf(3.4028235E+038F);
  }

  public boolean hasNoInterpolators() {
    return (this.interpolator == null) && (this.xInterpolator == null) && (this.yInterpolator == null);
  }

  public float getStartProgress()
  {
    if (this.timeline == null) {
      return 0.0F;
    }
    // Example: a timeline starting at frame 0 with duration 100 and a startFrame of 25 gives 0.25.
    if (this.cachedStartProgress == 1.4E-045F) {
      this.cachedStartProgress = ((this.startFrame - this.timeline.getStartFrame()) / this.timeline.getDuration());
    }
    return this.cachedStartProgress;
  }

  public float getEndProgress() {
    if (this.timeline == null) {
      return 1.0F;
    }
    if (this.cachedEndProgress == 1.4E-045F) {
      // A null endFrame means the segment runs to the end of the timeline, so its end progress is
      // 1; once cached, later changes to endFrame are not picked up.
      if (this.endFrame == null)
        this.cachedEndProgress = 1.0F;
      else {
        // Continuing the example, an endFrame of 50 adds (50 - 25) / 100 = 0.25, giving an end
        // progress of 0.5.
        this.cachedEndProgress = (getStartProgress() + (this.endFrame.floatValue() - this.startFrame) / this.timeline.getDuration());
      }
    }
    return this.cachedEndProgress;
  }

  public boolean containsProgress(float progress) {
    // Half-open range: a progress equal to the end belongs to the next keyframe, and a static
    // keyframe never contains 1.0.
    return (progress >= getStartProgress()) && (progress < getEndProgress());
  }

  /**
   * The new keyframe has no timeline or interpolators, so it is static whatever this keyframe's
   * frames are.
   */
  public Keyframe<T> create(T startValue, T endValue) {
    return new Keyframe<>(startValue, endValue);
  }

  @Override
  public String toString()
  {
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
  }

  public float getStartFloatValue() {
    if (this.cachedStartFloat == -3987645.8F) {
      // Unboxing throws ClassCastException if T is not Float and NullPointerException if the value
      // is null; a real value equal to the sentinel is simply read again on each call.
      this.cachedStartFloat = ((Float)this.startValue);
    }
    return this.cachedStartFloat;
  }

  public float getEndFloatValue() {
    if (this.cachedEndFloat == -3987645.8F) {
      this.cachedEndFloat = ((Float)this.endValue);
    }
    return this.cachedEndFloat;
  }

  public int getStartIntValue() {
    if (this.cachedStartInt == 784923401) {
      // Same rule as the float getters, for Integer values.
      this.cachedStartInt = ((Integer)this.startValue);
    }
    return this.cachedStartInt;
  }

  public int getEndIntValue() {
    if (this.cachedEndInt == 784923401) {
      this.cachedEndInt = ((Integer)this.endValue);
    }
    return this.cachedEndInt;
  }
}
