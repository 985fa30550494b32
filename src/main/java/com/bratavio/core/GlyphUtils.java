/*
 * Checks whether a Paint's current typeface can draw a given string by passing the string straight
 * to Paint.hasGlyph through a nested helper class.
 */
package com.bratavio.core;

import android.graphics.Paint;
import android.graphics.Rect;

public final class GlyphUtils {

  private static final String TOFU_STRING = "\uDB3F\uDFFD";
  private static final String EM_STRING = "m";
  private static final ThreadLocal<Pair2<Rect, Rect>> glyphCache = new ThreadLocal<>();

  public static boolean hasGlyph(Paint paint, String glyphString) {
    return GlyphChecker.hasGlyph(paint, glyphString);
  }

  static class GlyphChecker {
    static boolean hasGlyph(Paint paint, String glyphString) {
      return paint.hasGlyph(glyphString);
    }
  }
}
