/*
 * Static pass-through to ObjectAnimator.setAutoCancel for the given animator.
 */
package com.bratavio.core;

import android.animation.ObjectAnimator;

public class AnimatorHelper {
    public static void setAutoCancelEnabled(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
