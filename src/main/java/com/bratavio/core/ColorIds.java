package com.bratavio.core;

/**
 * Color resource ids used by the adapters. Static but not final, like the other id holders.
 */
public final class ColorIds {
  public static int white = R.color.white;
  public static int recyclerBackground = R.color.recyclerBackground;
}
