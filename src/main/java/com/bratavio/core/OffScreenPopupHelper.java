package com.bratavio.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows a 1x1 popup at (-1, -1), so the given view is attached to a window but stays off screen.
 */
@TargetApi(19)
public final class OffScreenPopupHelper {
    private Context window;
    private PopupWindow windowObj;

    public final void show(Context context, View view) {
        // Does nothing when the feature is unsupported or disabled. Earlier popup and context are
        // kept in that case.
        if (DeviceFeatures.isSupported() && !DeviceFeatures.isDisabled()) {
            Window window2 = null;
            if (context instanceof Activity) {
                window2 = ((Activity) (context)).getWindow();
            }
            PopupWindow popupWindowVar = null;
            if (window2 != null && window2.getDecorView() != null) {
                // A window is obtained only from an Activity, so this cast holds.
                if (!((Activity) context).isDestroyed()) {
                    FrameLayout frameLayout2 = new FrameLayout(context);
                    frameLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    frameLayout2.addView(view, -1, -1);
                    // The popup is not focusable. Turning clipping off lets the -1 offsets place
                    // it outside the visible area.
                    popupWindowVar = new PopupWindow(frameLayout2, 1, 1, false);
                    popupWindowVar.setOutsideTouchable(true);
                    popupWindowVar.setClippingEnabled(false);
                    Logger3.debug("Displaying the 1x1 popup off the screen.");
                    try {
                        popupWindowVar.showAtLocation(window2.getDecorView(), 0, -1, -1);
                    } catch (Exception unused) {
                        popupWindowVar = null;
                    }
                }
            }
            this.windowObj = popupWindowVar;
            // The context is kept only while a popup exists, so dismiss does nothing otherwise.
            if (this.windowObj == null) {
                context = null;
            }
            this.window = context;
        }
    }

    public final void dismiss() {
        if (this.window != null && this.windowObj != null) {
            // Skips dismiss on a destroyed Activity, but still clears both references below.
            if ((!(this.window instanceof Activity) || !((Activity) this.window).isDestroyed()) && this.windowObj.isShowing()) {
                this.windowObj.dismiss();
            }
            this.window = null;
            this.windowObj = null;
        }
    }
}
