/*
 * Abstract callback for a retrieved Typeface, with a system-fallback flag, or for an int failure
 * reason.
 */
package com.bratavio.core;

import android.graphics.Typeface;

public abstract class FontCallback {
  public abstract void onFontRetrieved(Typeface typeface, boolean isSystemFallback);

  public abstract void onFontRetrievalFailed(int reason);
}
