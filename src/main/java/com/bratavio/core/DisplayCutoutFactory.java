package com.bratavio.core;

import android.graphics.Rect;
import android.view.DisplayCutout;

import androidx.annotation.Nullable;

import java.util.List;

public final class DisplayCutoutFactory {

    /**
     * Creates a DisplayCutout.
     * @param safeInsets the insets from each edge which avoid the display cutout
     * @param boundingRects the bounding rectangles of the display cutouts
     */
    public static DisplayCutout create(@Nullable Rect safeInsets, @Nullable List boundingRects) {
        // Both arguments may be null and are passed to the platform constructor as given.
        return new DisplayCutout(safeInsets, boundingRects);
    }
}
