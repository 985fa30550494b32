package com.bratavio.core;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/*
 * This class bundle the following two algorithms: minimum alpha finding algorithm and color
 * blending algorithm. The first one is to calculate the alpha channel of the text color so that the
 * blended color of the text (foreground) and the background will satisfy a given contrast ratio.
 */
public final class AlphaUtils {

  /**
   * Returns the CIE Y component scaled to 0..1, with 0 for black and 1 for white. Alpha is
   * ignored. It reuses a per-thread scratch array, so no array is allocated per call.
   */
  public static double relativeLuminance(@ColorInt int color) {
    final double[] result = getTempXyz();
    //convert the given color to CIE XYZ color space
    colorToXyz(color, result);
    //the Y value of the XYZ color represents the luminance of it
    double luminance = result[1] / 100;
    return luminance;
  }

  /*
   * Convert CIE 1931 XYZ color space to sRGB.
   */
  public static int xyzToRgb(double x, double y, double z) {
    /* Convert XYZ to linear-light sRGB */
    double rl = (3.2406d * x + -1.5372d * y + -0.4986d * z) / 100.0d;
    double gl = (-0.9689d * x + 1.8758d * y + 0.0415d * z) / 100.0d;
    double bl = (0.0557d * x + -0.2040d * y + 1.0570d * z) / 100.0d;

    /* Convert linear-light sRGB to sRGB */
    double r = rl > 0.0031308d
        ? 1.055d * Math.pow(rl, 1.0d / 2.4d) - 0.055d
        : 12.92d * rl;
    double g = gl > 0.0031308d
        ? 1.055d * Math.pow(gl, 1.0d / 2.4d) - 0.055d
        : 12.92d * gl;
    double b = bl > 0.0031308d
        ? 1.055d * Math.pow(bl, 1.0d / 2.4d) - 0.055d
        : 12.92d * bl;

    // The matrix can produce linear values below 0 or above 1 for XYZ outside the sRGB gamut. Each
    // channel is therefore rounded and then clamped to 0..255.
    return Color.rgb(
        clamp((int) Math.round(r * 255), 0, 255),
        clamp((int) Math.round(g * 255), 0, 255),
        clamp((int) Math.round(b * 255), 0, 255));
  }

  /*
   * This algorithm is to calculate the minimum value of alpha so that the given foregroundColor and
   * background color can satisfy the given min contrast ratio. This algorithm assume the background
   * alpha is always 255 as there is really no need to check for the minimum alpha value if
   * background alpha is not 255.
   */
  public static int minAlphaForContrast(@ColorInt int foregroundColor,
      @ColorInt int background, float min) {
    // Check the background color is opaque
    if (Color.alpha(background) != 255) {
      // The blend below assumes the background covers everything. A translucent background would
      // make the result depend on whatever lies beneath it.
      throw new IllegalArgumentException("background can not be translucent: #"
          + Integer.toHexString(background));
    }

    // We are only checking alpha right now so set the color to full alpha
    foregroundColor = setAlphaComponent(foregroundColor, 255);

    // Even a fully opaque foreground does not reach the minimum contrast
    if (contrastRatio(foregroundColor, background) < (double) min) {
      // A return of -1 means no alpha value can reach the minimum. Callers must check for it
      // before using the result as an alpha.
      return -1;
    }

    double tmpContrast;
    // 0..255 is range for alpha value. For binary search, we will need two bound - an
    // upper bound and a lower bound. First upper bound is 255, first lower bound is 0.
    int minAlpha = 0;
    int maxAlpha = 255;
    // Invariant: an alpha of maxAlpha always meets the minimum contrast (255 was proven above),
    // and minAlpha is either untested or fails it. Halving a span of 255 brings it to 1 within 8
    // steps, so the cap of 11 is never what stops the loop.
    int testAlpha = (minAlpha + maxAlpha) / 2;

    // Binary search of at most 11 steps
    for (int i = 0; i <= 10
          // Continue while the upper and lower bounds are more than one apart
          && (maxAlpha - minAlpha) > 1; i++) {
      tmpContrast =
          contrastRatio(setAlphaComponent(foregroundColor, testAlpha), background);
      if (tmpContrast < (double) min) {
        // The contrast is below the minimum
        minAlpha = testAlpha;
      } else {
        maxAlpha = testAlpha;
      }
      testAlpha = (minAlpha + maxAlpha) / 2;
    }
    // This is the smallest alpha found that still meets the minimum. It is at most one above the
    // largest failing alpha.
    return maxAlpha;
  }

  /**
   * Converts RGB components to HSL.
   *
   * @param r [0..255]
   * @param g [0..255]
   * @param b [0..255]
   * @param outHsl 3-element array which holds the resulting HSL components
   */
  public static void rgbToHsl(@IntRange(from = 0x0, to = 0xFF) int r,
      @IntRange(from = 0x0, to = 0xFF) int g,
      @IntRange(from = 0x0, to = 0xFF) int b,
      @NonNull float[] outHsl) {
    final float rf = r / 255f;
    final float gf = g / 255f;
    final float bf = b / 255f;

    final float max = Math.max(rf, Math.max(gf, bf));
    final float min = Math.min(rf, Math.min(gf, bf));
    final float deltaMaxMin = max - min;

    float h;
    float s;
    float l = (max + min) / 2f;

    if (max == min) {
      // Monochromatic
      h = s = 0f;
    } else {
      if (max == rf) {
        // When green is below blue this value is negative. The remainder keeps its sign, and the
        // later wrap corrects it.
        h = ((gf - bf) / deltaMaxMin) % 6f;
      } else if (max == gf) {
        h = ((bf - rf) / deltaMaxMin) + 2f;
      } else {
        h = ((rf - gf) / deltaMaxMin) + 4f;
      }

      // The denominator is never zero here, because 2l - 1 reaches ±1 only when max and min are
      // both 0 or both 1, which is the branch above.
      s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
    }

    h = (h * 60f) % 360f;
    // This wraps a negative hue into range. For example, magenta (255, 0, 255) gives -1 * 60 =
    // -60, which becomes 300.
    if (h < 0) {
      h += 360f;
    }

    outHsl[0] = clampFloat(h, 0f, 360f);
    outHsl[1] = clampFloat(s, 0f, 1f);
    outHsl[2] = clampFloat(l, 0f, 1f);
  }


  public static void rgbToXyz(@IntRange(from = 0x0, to = 0xFF) int r,
      @IntRange(from = 0x0, to = 0xFF) int g,
      @IntRange(from = 0x0, to = 0xFF) int b,
      @NonNull double[] outXyz) {
    // All three slots are written, so any other length is rejected up front.
    if (outXyz.length != 3) {
      throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    double sr = r / 255.0;
    // This applies the sRGB transfer curve: a linear segment below 0.04045, and a 2.4 power curve
    // above it.
    sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
    double sg = g / 255.0;
    sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
    double sb = b / 255.0;
    sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

    outXyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
    // The Y weights add up to 1, so white gives Y = 100 and black gives 0.
    outXyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
    outXyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
  }

  /*
   * This algorithm is the basic alpha compositing algorithm but avoided using floats.
   */
  public static int compositeColors(@ColorInt int foreground, @ColorInt int background) {
    final int bgAlpha = Color.alpha(background);
    final int fgAlpha = Color.alpha(foreground);
    // The result is opaque whenever either input is. For example, a 128 foreground over a 255
    // background gives 255, and over a 0 background gives 128.
    final int a = compositeAlpha(fgAlpha, bgAlpha);

    final int r = compositeChannel(Color.red(foreground), fgAlpha,
        Color.red(background), bgAlpha, a);
    final int g = compositeChannel(Color.green(foreground), fgAlpha,
        Color.green(background), bgAlpha, a);
    final int b = compositeChannel(Color.blue(foreground), fgAlpha,
        Color.blue(background), bgAlpha, a);

    return Color.argb(a, r, g, b);
  }

  public static double contrastRatio(@ColorInt int foreground, @ColorInt int background) {
    // Check the background is opaque
    if (Color.alpha(background) != 255) {
      throw new IllegalArgumentException("background can not be translucent: #"
          + Integer.toHexString(background));
    }
    // If the foreground does not have full alpha value, we need to composite
    // the foreground color upon this background.
    if (Color.alpha(foreground) < 255) {
      // Luminance ignores alpha, so a translucent foreground must first be blended onto the
      // background it will be seen against.
      foreground = compositeColors(foreground, background);
    }
    // Calculate the contrast ratio between the colors
    final double luminance1 = relativeLuminance(foreground) + 0.05;
    // The 0.05 offset keeps the ratio finite and bounds it to 1..21. White on black gives 1.05 /
    // 0.05 = 21.
    final double luminance2 = relativeLuminance(background) + 0.05;
    // Now use the luminance ratio formula
    return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
  }

  /**
   * The same array is returned on every call from one thread. A caller must finish with it before
   * another call on that thread overwrites it.
   */
  private static double[] getTempXyz() {
    double[] result = tempXyz.get();
    if (result == null) {
      result = new double[3];
      tempXyz.set(result);
    }
    return result;
  }

  private static int compositeAlpha(final int foregroundAlpha, final int bgAlpha) {
    // This computes 255 - (1 - fg)(1 - bg) * 255 in integers. Integer division truncates, so the
    // result can be one below the float value.
    return 0xFF - (((0xFF - bgAlpha) * (0xFF - foregroundAlpha)) / 0xFF);
  }

  private static final ThreadLocal<double[]> tempXyz = new ThreadLocal<>();

  public static void colorToXyz(@ColorInt int color, @NonNull double[] outXyz) {
    rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
  }

  public static void colorToHsl(@ColorInt int color, @NonNull float[] hsl) {
    rgbToHsl(Color.red(color), Color.green(color), Color.blue(color), hsl);
  }

  private static int clamp(final int value, final int min, final int max) {
    return value < min ? min : Math.min(value, max);
  }

  public static int setAlphaComponent(@ColorInt int color,
      @IntRange(from = 0x0, to = 0xFF) int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // The low 24 RGB bits are kept and the top byte is replaced. The range check above keeps the
    // shift from touching the colour bits.
    return (color & 0x00ffffff) | (alpha << 24);
  }

  private static int compositeChannel(
      final int fgChannel, final int fgAlpha,
      final int bgChannel, final int bgAlpha, final int a) {
    // Both alphas are zero here, so the result is fully transparent. Dividing by a * 255 would
    // fail.
    if (a == 0) {
      return 0;
    }
    // Each channel is weighted by its contribution and divided by the resulting alpha. An opaque
    // foreground gives back fgChannel exactly.
    return (0xFF * fgChannel * fgAlpha + bgChannel * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
  }


  private static float clampFloat(@FloatRange(from = -Float.MAX_VALUE) final float value,
      @FloatRange(from = -Float.MAX_VALUE) final float min,
      @FloatRange(from = -Float.MAX_VALUE) final float max) {
    return value < min ? min : Math.min(value, max);
  }
}
