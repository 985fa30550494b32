/*
 * Gives the text layout direction for a locale through the nested LayoutDirectionImpl, which calls
 * Android's TextUtils.getLayoutDirectionFromLocale.
 */
package com.bratavio.core;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
  private static final String ARAB_SCRIPT_SUBTAG = "Arab";

  private static final String HEBR_SCRIPT_SUBTAG = "Hebr";

  private static final Locale ROOT_LOCALE = new Locale("", "");

  /**
   * Returns View.LAYOUT_DIRECTION_RTL for right-to-left locales and View.LAYOUT_DIRECTION_LTR
   * otherwise.
   */
  public static int getLayoutDirection(Locale locale) {
    return LayoutDirectionImpl.getLayoutDirection(locale);
  }

  static class LayoutDirectionImpl {

    static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
    }
  }


}
