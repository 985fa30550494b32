/*
 * Applies a named theme to an activity through one shared Companion instance. Three known names
 * map to their own styles, and any other name gets the default app style.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class ThemeSetter {
  public static final Companion instance = new Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void applyTheme(String theme, Activity activity) {
      Intrinsics.checkNotNullParameter(theme, "theme");
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The hash picks a case and equals confirms it, so another name with a colliding hash breaks
      // out to the default; for example, "DarkTheme" sets DarkTheme, while "Light" ends at
      // AppTheme.
      switch (theme.hashCode()) {
        case -469771960:
          if (theme.equals("ContraTheme")) {
            activity.setTheme(StyleIds.ContraTheme);
            return;
          }
          break;
        case 141357011:
          if (theme.equals("DarkTheme")) {
            activity.setTheme(StyleIds.DarkTheme);
            return;
          }
          break;
        case 1221958728:
          if (theme.equals("AppTheme")) {
            activity.setTheme(StyleIds.AppTheme);
            return;
          }
          break;
      }
      activity.setTheme(StyleIds.AppTheme);
    }
  }
}
