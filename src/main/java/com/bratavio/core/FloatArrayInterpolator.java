/*
 * Maps an input fraction to an output by straight-line interpolation over a fixed table of evenly
 * spaced samples. Inputs at or beyond 0 and 1 are clamped.
 */
package com.bratavio.core;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced sample values.
 */
abstract class FloatArrayInterpolator implements Interpolator {
   private final float[] values;

   /**
    * step is the input width of one segment between samples. values needs at least two entries;
    * with one entry step becomes infinite and the index below becomes -1.
    */
   private final float step;

   protected FloatArrayInterpolator(float[] values) {
      this.values = values;
      this.step = 1.0F / (float)(values.length - 1);
   }

   public float getInterpolation(float input) {
      // Out-of-range inputs return exactly 0 and 1, not the first and last sample values.
      if (input >= 1.0F) {
         return 1.0F;
      } else if (input <= 0.0F) {
         return 0.0F;
      } else {
         float[] values = this.values;
         // Example: with 5 values, step is 0.25. Input 0.6 gives index 2, and (0.6 - 0.5) / 0.25 =
         // 0.4 of the way from values[2] to values[3]. The min keeps index at most length - 2, so
         // index + 1 stays in range.
         int index = Math.min((int)((float)(values.length - 1) * input), values.length - 2);
         float step = this.step;
         float start = values[index];
         return start + (input - (float)index * step) / step * (values[index + 1] - start);
      }
   }
}
