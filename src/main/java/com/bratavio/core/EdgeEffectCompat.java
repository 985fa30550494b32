package com.bratavio.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link EdgeEffect} in a backwards compatible fashion.
 */
public final class EdgeEffectCompat {

    /**
     * onPull uses this on every API level.
     */
    static class EdgeEffectBaseImpl {
        static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    /**
     * Used on SDK 31 and above.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private static class EdgeEffectApi31Impl {

        /**
         * DoNotInline keeps the S-only calls inside this class, so older versions never resolve
         * them in the caller.
         */
        @DoNotInline
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            // If onPullDistance throws, the pull still reaches onPull, but 0 is reported as
            // consumed.
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0;
            }
        }

        @DoNotInline
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                // Any failure while preparing or creating the styled effect falls back to a plain
                // EdgeEffect, and attrs is dropped.
                EdgeEffectPreparer.prepare();
                return EdgeEffectFactory.create(context, attrs);
            } catch (Throwable t) {
                return new EdgeEffect(context);
            }
        }

        @DoNotInline
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                // A throw is reported as zero displacement.
                return edgeEffect.getDistance();
            } catch (Throwable t) {
                return 0;
            }
        }
    }

    /**
     * Create a {@link EdgeEffect} for the given {@code context}. On SDK 31 and above the
     * style attributes from {@code attrs} are used; on lower API levels a regular
     * {@link EdgeEffect} is created.
     *
     * @param context The context.
     * @param attrs The style attributes used on SDK 31 and above.
     * @return A new EdgeEffect.
     */
    @NonNull
    public static EdgeEffect createEdgeEffect(@NonNull Context context, @Nullable AttributeSet attrs) {
        // attrs is used only on this branch and is ignored below S.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31Impl.createEdgeEffect(context, attrs);
        }
        return new EdgeEffect(context);
    }

    /**
     * Return the magnitude of the displacement of the effect.
     * <p/>
     * On API level 31 and above, this will call {@link EdgeEffect#getDistance()}; on
     * lower API levels, this always returns 0.
     *
     * @param edgeEffect The platform EdgeEffect object
     * @return The magnitude of the displacement
     */
    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31Impl.getDistance(edgeEffect);
        }
        return 0;
    }

    /**
     * Forwards a pull to {@link EdgeEffect#onPull(float, float)}.
     *
     * @param deltaDistance Change in distance since the last call.
     * @param displacement  The displacement from the starting side of the effect of the point
     *                      initiating the pull.
     */
    public static void onPull(
            @NonNull EdgeEffect edgeEffect,
            float deltaDistance,
            float displacement
    ) {
        // Calls onPull on every API level, with no version check.
        EdgeEffectBaseImpl.onPull(edgeEffect, deltaDistance, displacement);
    }

    /**
     * A view should call this when content is pulled away from an edge by the user.
     * <p>
     * On SDK 31 & above, this will call {@link EdgeEffect#onPullDistance(float, float)} on
     * {@code edgeEffect} and return its result. On lower SDK levels, this will call
     * {@link EdgeEffect#onPull(float, float)} instead and return {@code deltaDistance}.
     *
     * @param edgeEffect    The platform EdgeEffect object
     * @param deltaDistance Change in distance since the last call.
     * @param displacement  The displacement from the starting side of the effect of the point
     *                      initiating the pull.
     * @return The amount of {@code deltaDistance} that was consumed.
     */
    public static float onPullDistance(
            @NonNull EdgeEffect edgeEffect,
            float deltaDistance,
            float displacement
    ) {
        // Below S the whole delta counts as consumed, because onPull does not say how much it
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
