/*
 * Static helpers that forward PopupWindow calls to the nested Api19Impl and Api21Impl classes,
 * which call the platform methods directly. The public methods make no SDK version check. They
 * therefore need a device that supports the gravity overload of showAsDropDown (API 19) and the
 * overlap-anchor and layout-type setters (API 21).
 */
package com.bratavio.core;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {
    private static final String TAG = "PopupWindowCompatApi21";

    public static void showAsDropDown(PopupWindow popupWindow,
                                      View anchor, int xoff, int yoff, int gravity) {
            Api19Impl.showAsDropDown(popupWindow, anchor, xoff, yoff, gravity);
    }

    public static void setOverlapAnchor(PopupWindow popupWindow,
                                        boolean overlapAnchor) {
            Api21Impl.setOverlapAnchor(popupWindow, overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow,
                                           int layoutType) {
            Api21Impl.setWindowLayoutType(popupWindow, layoutType);
    }

    /**
     * Keeping the newer platform call in its own class limits the reference to that method to this
     * class, so it is resolved only when the method actually runs.
     */
    static class Api19Impl {
        static void showAsDropDown(PopupWindow popupWindow,
                                   View anchor, int xoff, int yoff, int gravity) {
            // gravity sets how the popup is aligned against the anchor, for example Gravity.END
            // lines up their end edges, and xoff and yoff are then added to that position.
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    static class Api21Impl {
        static void setOverlapAnchor(PopupWindow popupWindow,
                                     boolean overlapAnchor) {
            // When true, the popup may be placed over the anchor view instead of next to it.
            popupWindow.setOverlapAnchor(overlapAnchor);
        }

        static boolean getOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }


        static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }


        static void setWindowLayoutType(PopupWindow popupWindow,
                                        int layoutType) {
            // The value becomes the window type in the popup's WindowManager.LayoutParams.
            popupWindow.setWindowLayoutType(layoutType);
        }
    }
}
