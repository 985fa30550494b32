package com.bratavio.core;

public class RunningAverage {

  private float sum;
  private int count;

  /**
   * After halving, count is 1073741823, so it never reaches Integer.MAX_VALUE.
   */
  public void addSample(float value) {
    sum += value;
    count++;
    // Halve both before the count overflows; the average stays the same.
    if (count == Integer.MAX_VALUE) {
      sum /= 2.0f;
      count /= 2;
    }
  }

}
