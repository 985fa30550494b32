/*
 * Shows a Toast's view in a BaseOverlayActivity window rather than through the system toast.
 * makeText and makeCustomText build an ordinary toast with ToastFactory and copy its duration,
 * gravity, offsets, margins and view into a new ToastOverlay. show then builds window parameters
 * from those settings, hands the view to the overlay and schedules its dismissal; cancel dismisses
 * it at once.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class ToastOverlay extends Toast {
    private BaseOverlayActivity overlay;

    @Override
    public void show() {
        try {
            View view = getView();
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            view.setLayoutParams(layoutParams);
            overlay.setOverlayView(view);
            HideRunnable hideRunnable = new HideRunnable(overlay);
            // The dismissal runs on the overlay's main looper after the toast duration; any
            // failure in show is only logged, so nothing appears.
            new Handler(overlay.getMainLooper()).postDelayed(hideRunnable, durationToMillis(getDuration()));
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 5, "Crash in ToastOverlay -> show()" + e.getMessage());
            }
        }
    }

    /**
     * Dismisses the overlay when the delay ends, then drops its reference to it.
     */
    private static final class HideRunnable implements Runnable {
        private BaseOverlayActivity overlay;

        public HideRunnable(BaseOverlayActivity overlay) {
            this.overlay = overlay;
        }

        @Override // java.lang.Runnable
        public void run() {
            overlay.dismissInternal();
            this.overlay = null;
        }
    }

    public ToastOverlay(Context context) {
        super(context);
        overlay = new BaseOverlayActivity(context);
    }

    public ToastOverlay(Context context, Toast source) {
        this(context);
        setDuration(source.getDuration());
        setGravity(source.getGravity(), source.getXOffset(), source.getYOffset());
        setMargin(source.getHorizontalMargin(), source.getVerticalMargin());
        setView(source.getView());
    }

    public static Toast makeCustomText(Context context, CharSequence customMsg, int duration) {
        Toast source = ToastFactory.createCustomToast(customMsg, duration);
        return new ToastOverlay(context, source);
    }

    private WindowManager.LayoutParams createLayoutParams() {
        int gravity = getGravity();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = -2;
        params.width = -2;
        // Not focusable, not touchable and keep screen on, so touches pass through; the window has
        // wrap-content size and a translucent format.
        params.flags = 8 | 16 | 128;
        params.format = -3;
        params.windowAnimations = android.R.style.Animation_Toast;
        // TYPE_SYSTEM_ERROR is used before API 26 and TYPE_APPLICATION_OVERLAY from 26 on, where
        // apps may no longer use the older overlay types.
        params.type = Build.VERSION.SDK_INT < 26 ? 2010 : 2038;
        params.gravity = gravity;

        // Masks 7 and 112 are FILL_HORIZONTAL and FILL_VERTICAL; only a full fill gravity gets
        // weight 1, so the window stretches on that axis.
        if ((gravity & 7) == 7) {
            params.horizontalWeight = 1.0f;
        }

        if ((gravity & 112) == 112) {
            params.verticalWeight = 1.0f;
        }

        params.x = getXOffset();
        params.y = getYOffset();
        params.verticalMargin = getVerticalMargin();
        params.horizontalMargin = getHorizontalMargin();
        return params;
    }

    /**
     * LENGTH_SHORT maps to 2000 ms and LENGTH_LONG to 3500 ms; any other value is taken as
     * milliseconds, so 5000 stays 5000.
     */
    private long durationToMillis(int duration) {
        switch (duration) {
            case LENGTH_SHORT:
                return 2000;
            case LENGTH_LONG:
                return 3500;
            default:
                return duration;
        }
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast source = ToastFactory.createToast(text, duration);
        return new ToastOverlay(context, source);
    }

    @Override
    public void cancel() {
        overlay.dismissInternal();
    }
}
