/*
 * Mutable holder for one keyframe span: its start and end frames, start and end values, start and
 * end progress, and one extra progress value. A single call to set overwrites every field and
 * returns the same instance, so one object can be refilled and handed on repeatedly.
 */
package com.bratavio.core;

/**
 * A single keyframe including values and progress.
 *
 * @param <T> The type of the keyframe value.
 */
public class KeyframeData<T> {
  private T startValue;
  private T endValue;
  private float startProgress;
  private float endProgress;
  private float startFrame;
  private float endFrame;
  private float controlX;

  /**
   * Returns this so a caller can fill and use the instance in one expression. No ordering is
   * checked, so startFrame may exceed endFrame.
   */
  public KeyframeData<T> set(float startFrame, float endFrame, T startValue, T endValue,
      float startProgress, float endProgress, float progress) {
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
    // The last argument, progress, is stored as controlX and read back only through getControlX.
    this.controlX = progress;
    return this;
  }

  public float getControlX() {
    return controlX;
  }

  public float getEndProgress() {
    return endProgress;
  }

  public float getStartFrame() {
    return startFrame;
  }

  public float getEndFrame() {
    return endFrame;
  }

  public T getEndValue() {
    return endValue;
  }

  public float getStartProgress() {
    return startProgress;
  }

  public T getStartValue() {
    return startValue;
  }
}
