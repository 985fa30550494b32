/*
 * Integer layout resource ids for the safe_pe screens, dialogs and lists and for a wifi security
 * overlay. They are public static fields, so any class can read them where a layout id is
 * expected.
 */
package com.bratavio.core;

public final class LayoutIds5 {
  public static int activity_safe_pe      = 0x7f0d0040;
  public static int activity_safe_pe_risk = 0x7f0d0041;

  public static int activity_wifi_security_overlay = 0x7f0d0053;

  public static int fragment_safe_pe_app_list   = 0x7f0d0116;
  public static int fragment_safe_pe_info       = 0x7f0d0117;
  public static int fragment_safe_pe_protected_apps = 0x7f0d0118;
  /**
   * Referencing code must use the field name exactly as spelled here.
   */
  public static int remove_protecton_cutom_dialog   = 0x7f0d01d6;

  public static int risk_dialog      = 0x7f0d01dd;
  public static int risk_dialog_list_item = 0x7f0d01de;
  public static int safe_pe_app_list     = 0x7f0d01e1;

  public static int safepe_overlay_dialog      = 0x7f0d01e2;
  public static int safepe_recommended_app_list = 0x7f0d01e3;
  public static int safepe_recommended_apps_dialog       = 0x7f0d01e4;
}
