/*
 * Holds one generated resource id for a badge content description string.
 */
package com.bratavio.core;

public final class BadgeStringIds {
  public static int mtrl_badge_content_description = 2131886083;
}
