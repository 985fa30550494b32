/*
 * Builds a RelativeLayout from a zzagr object. It gets a rounded background in the color from
 * zze(), an optional text label, and an image that is still when there is one drawable and
 * animated when there are several. All views are created in the constructor; onAttachedToWindow
 * later starts the animation if the constructor made one.
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzagr;
import com.google.android.gms.internal.ads.zzagu;

import java.util.List;

public final class NativeAdCreativeView extends RelativeLayout {
    /**
     * The eight values give an x and y radius for each of the four corners, all set to 5.
     */
    private static final float[] CORNER_RADII = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
    private AnimationDrawable animation;

    @Override
    public final void onAttachedToWindow() {
        // animation is non-null only when the drawable list had two or more entries.
        AnimationDrawable animationdrawable = animation;
        if (animationdrawable != null) {
            animationdrawable.start();
        }
        super.onAttachedToWindow();
    }

    public NativeAdCreativeView(Context context, zzagr zzagr, RelativeLayout.LayoutParams layoutparams) {
        super(context);
        Preconditions3.checkNotNull(zzagr);
        ShapeDrawable shapedrawable = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        shapedrawable.getPaint().setColor(zzagr.zze());
        setLayoutParams(layoutparams);
        AppContext.ensureLoaded();
        setBackground(shapedrawable);
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
        // The label is added only when zzb() returns non-empty text; without it, the image gets no
        // position rule.
        if (!TextUtils.isEmpty(zzagr.zzb())) {
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
            TextView textview = new TextView(context);
            textview.setLayoutParams(textParams);
            textview.setId(1195835393);
            textview.setTypeface(Typeface.DEFAULT);
            textview.setText(zzagr.zzb());
            textview.setTextColor(zzagr.zzf());
            textview.setTextSize(zzagr.zzg());
            AppGlobals.getPrimaryStore();
            int k = ScreenUtils.dpToPx(context, 4);
            AppGlobals.getPrimaryStore();
            textview.setPadding(k, 0, ScreenUtils.dpToPx(context, 4), 0);
            addView(textview);
            // Rule 1 is RIGHT_OF, which places the image to the right of the label by the label's
            // id.
            imageParams.addRule(1, textview.getId());
        }
        ImageView imageview = new ImageView(context);
        imageview.setLayoutParams(imageParams);
        imageview.setId(1195835394);
        List list = zzagr.zzd();
        // Two or more entries become animation frames, each shown for zzh() milliseconds; a
        // drawable that fails to unwrap is logged and left out, so the animation can end up with
        // fewer frames than the list.
        if (list != null && list.size() > 1) {
            animation = new AnimationDrawable();
            for (zzagu zzagu : (List<zzagu>) list) {
                try {
                    animation.addFrame((Drawable) ObjectWrapper.unwrap(zzagu.zzb()), zzagr.zzh());
                } catch (Exception exception) {
                    Logger3.logError("Error while getting drawable.", exception);
                }
            }
            AppContext.ensureLoaded();
            // The animation is set as the background rather than the image drawable, and it starts
            // in onAttachedToWindow.
            imageview.setBackground(animation);
        } else if (list != null && list.size() == 1) {
            try {
                imageview.setImageDrawable((Drawable) ObjectWrapper.unwrap(((zzagu) list.get(0)).zzb()));
            } catch (Exception exception1) {
                Logger3.logError("Error while getting drawable.", exception1);
            }
        }
        addView(imageview);
    }
}
