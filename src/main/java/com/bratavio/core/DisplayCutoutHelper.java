/*
 * Records the display cutout bounds of an activity window once and sets how the window lays out
 * around the cutout. configure acts only when the DISPLAY_CUTOUT_ENABLED flag is on, no token is
 * stored yet and the activity is not in multi-window mode. It then sets mode 1 and installs a
 * CutoutInsetsListener on the decor view. applyWindowInsets stores the cutout rectangles as the
 * session token, or an empty string when there is no cutout, switches the mode to 2 and lets the
 * view apply the insets.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Locale;

@TargetApi(28)
public final class DisplayCutoutHelper extends MobileDataChecker {

    static final WindowInsets applyWindowInsets(Activity activity, View view, WindowInsets insets) {
        // Only the first pass records bounds; once a token is stored, even an empty one, later
        // passes only reset the mode.
        if (AppController.getInstance().getSessionStore().getToken() == null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            if (displayCutout != null) {
                SessionStore2 sessionStore = AppController.getInstance().getSessionStore();
                StringBuilder sb = new StringBuilder();
                // Each cutout rectangle is written as "left,top,right,bottom", joined by "|".
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // A rectangle with left 0, top 0, right 1080 and bottom 80 becomes
                    // "0,0,1080,80"; two rectangles give the first and second joined as
                    // "first|second".
                    String format = String.format(Locale.US, "%d,%d,%d,%d", Integer.valueOf(rect.left), Integer.valueOf(rect.top), Integer.valueOf(rect.right), Integer.valueOf(rect.bottom));
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append("|");
                    }
                    sb.append(format);
                }
                sessionStore.setToken(sb.toString());
            } else {
                AppController.getInstance().getSessionStore().setToken("");
            }
        }
        setCutoutMode(false, activity);
        return view.onApplyWindowInsets(insets);
    }

    private static final void setCutoutMode(boolean enable, Activity activity) {
        int mode;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int currentMode = attributes.layoutInDisplayCutoutMode;
        if (true != enable) {
            mode = 2;
        } else {
            mode = 1;
        }
        // The attributes are written back to the window only when the mode differs from the
        // current one.
        if (mode != currentMode) {
            CutoutModeHelper.setLayoutInDisplayCutoutMode(attributes, mode);
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void configure(Activity activity) {
        Flag2<Boolean> flag2 = ConfigKeys.DISPLAY_CUTOUT_ENABLED;
        if (AdsComponents.getInstance().getValue(flag2).booleanValue() && AppController.getInstance().getSessionStore().getToken() == null && !activity.isInMultiWindowMode()) {
            setCutoutMode(true, activity);
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(this, activity));
        }
    }
}
