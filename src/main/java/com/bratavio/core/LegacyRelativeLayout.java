/*
 * Extends RelativeLayout without changes; with only a context constructor, it can be created from
 * code alone.
 */
package com.bratavio.core;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class LegacyRelativeLayout extends RelativeLayout {
    public LegacyRelativeLayout(Context context) {
        super(context);
    }
}
