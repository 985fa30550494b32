/*
 * Holds one non-final static int resource identifier for automatic Wi-Fi scanning.
 */
package com.bratavio.core;

public final class ScanResourceIds {
  public static int is_auto_scan_wifi_enabled = 2131034138;
}
