/*
 * Holds integer layout resource ids for native ad views as public static fields that are not
 * final.
 */
package com.bratavio.core;

public final class AdLayoutIds {
  public static int ad_native_card_small=2131558486;
    public static int ad_native_dashboard_card_small = 2131558487;

    public static int ad_native_medium=2131558488;
  public static int ad_native_small=2131558489;
  public static int ad_native_small_template=2131558490;
}
