package com.bratavio.platform.views;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The card flip of the phone dashboard: flipOut folds the view to its vertical centre line, flipIn
 * unfolds it again; the listener hears each half.
 */
public final class ViewAnimator {
    private static final long HALF_FLIP_MS = 250;

    private ViewAnimator() {
    }

    public static void flipOut(View view, WindowManager windowManager, Animation.AnimationListener listener) {
        run(view, 1f, 0f, listener);
    }

    public static void flipIn(View view, WindowManager windowManager, Animation.AnimationListener listener) {
        run(view, 0f, 1f, listener);
    }

    private static void run(View view, float fromX, float toX, Animation.AnimationListener listener) {
        Animation animation = new ScaleAnimation(fromX, toX, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(HALF_FLIP_MS);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
