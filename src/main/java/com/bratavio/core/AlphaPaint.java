/*
 * A Paint whose setAlpha clamps alpha to 0..255, which drops text-locale changes, and whose
 * constructors can also install a PorterDuff transfer mode.
 */
package com.bratavio.core;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public class AlphaPaint extends Paint {
    public AlphaPaint() {
    }

    @Override
    public void setTextLocales(LocaleList locales) {}

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            // Below Android R, the alpha goes straight into the color's top byte: alpha 300 clamps
            // to 255, so 0x80123456 becomes 0xFF123456.
            color = (MiscUtils.clamp(alpha, 0, 255) << 24) | (color & 0x00FFFFFF);
            setColor(color);
            return;
        }
        super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    }
    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
