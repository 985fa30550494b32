/*
 * Reads and writes start and end margins on MarginLayoutParams. Each public call is routed through
 * the nested Api17Impl, which calls the matching platform method directly. Api17Impl also wraps
 * layout-direction and relative-margin calls, but only code in this package can reach them, since
 * the nested class and its methods have default access.
 */
package com.bratavio.core;

import android.view.ViewGroup;

public final class MarginCompat
{
  /**
   * Adds no version branch or fallback of its own: the result is exactly what the params object
   * returns.
   */
  public static int getMarginEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
  {
    return Api17Impl.getMarginEnd(paramMarginLayoutParams);
  }
  
  public static int getMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
  {
    return Api17Impl.getMarginStart(paramMarginLayoutParams);
  }
  
  /**
   * Changes the params object in place; the view shows the new margin only after it is laid out
   * again, for example after setLayoutParams or requestLayout.
   */
  public static void setMarginEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
  {
    Api17Impl.setMarginEnd(paramMarginLayoutParams, paramInt);
  }
  
  public static void setMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
  {
    Api17Impl.setMarginStart(paramMarginLayoutParams, paramInt);
  }
  
  /**
   * Every method is a one-line pass-through with no extra logic; the public methods above use only
   * the four start and end margin methods.
   */
  static class Api17Impl
  {
    static int getLayoutDirection(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
    {
      return paramMarginLayoutParams.getLayoutDirection();
    }
    
    static int getMarginEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
    {
      return paramMarginLayoutParams.getMarginEnd();
    }
    
    static int getMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
    {
      return paramMarginLayoutParams.getMarginStart();
    }
    
    static boolean isMarginRelative(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
    {
      return paramMarginLayoutParams.isMarginRelative();
    }
    
    /**
     * Resolves the relative start and end margins against the given layout direction value,
     * changing the params object itself.
     */
    static void resolveLayoutDirection(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
    {
      paramMarginLayoutParams.resolveLayoutDirection(paramInt);
    }
    
    static void setLayoutDirection(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
    {
      paramMarginLayoutParams.setLayoutDirection(paramInt);
    }
    
    static void setMarginEnd(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
    {
      paramMarginLayoutParams.setMarginEnd(paramInt);
    }
    
    static void setMarginStart(ViewGroup.MarginLayoutParams paramMarginLayoutParams, int paramInt)
    {
      paramMarginLayoutParams.setMarginStart(paramInt);
    }
  }
}
