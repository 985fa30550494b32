package com.bratavio.core;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    /**
     * 255 * 0.02 = 5.1, which rounds to alpha 5, the fixed accent opacity.
     */
    private static final int OVERLAY_ELEVATION_SCALE = (int) Math.round(255 * 0.02);

    private final boolean enabled;

    private final int overlayColor;
    private final int overlayAccentColor;
    private final int surfaceColor;

    private final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to a disabled overlay and color 0.
        this(
                MaterialAttributes.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(
                        context,
                        R.attr.elevationOverlayColor,
                        0),
                MaterialColors.getColor(
                        context,
                        R.attr.elevationOverlayAccentColor,
                        0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled,
            int overlayColor,
            int overlayAccentColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.overlayAccentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Applies the overlay on the input color if the overlay is enabled and the input color, made
     * opaque, is the surface color. Otherwise, returns the input color unchanged.
     *
     * @param backgroundColor the color used as the surface color to apply the overlay on
     * @param elevation the elevation value in pixels for a view with the color passed in for {@code
     *     backgroundColor}, which will be used to calculate the final color
     * @return the final color with the overlay color applied
     */
    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        return enabled && isThemeSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * Calculates the overlay opacity fraction for the input {@code elevation}.
     *
     * @param elevation the elevation value in which an opacity percentage will be calculated for the
     *     overlay color
     */
    public float calculateOverlayAlphaFraction(float elevation) {
        // A non-positive density or elevation yields 0, which also avoids dividing by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float dpElevation = elevation / displayDensity;
        // At density 2 and elevation 8 px, dpElevation is 4. Then 4.5 * ln(5) + 2 ≈ 9.24, giving
        // 0.0924. Elevation near 0 gives about 0.02.
        float overlayAlphaPercent = ((4.5f * (float) Math.log1p(dpElevation)) + 2f) / 100f;
        return (float) Math.min(overlayAlphaPercent, 1.0);
    }

    /**
     * Returns the color after applying the input {@code elevation} overlay on the input {@code
     * backgroundColor}.
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // Blends onto the opaque background so its own alpha does not weight the mix. That alpha
        // is restored on return.
        int compositeColor = MaterialColors.layer(
                AlphaUtils.setAlphaComponent(backgroundColor, 0xFF), overlayColor, overlayAlphaFraction);

        // The accent is added only for positive elevation and a non-transparent accent. Its alpha
        // stays 5 whatever the elevation.
        if (overlayAlphaFraction > 0.0f && overlayAccentColor != Color.TRANSPARENT) {
            compositeColor =
                    MaterialColors.layer(
                            compositeColor,
                            AlphaUtils.setAlphaComponent(overlayAccentColor, OVERLAY_ELEVATION_SCALE));
        }

        // Return the original color with the new composite.
        return AlphaUtils.setAlphaComponent(compositeColor, backgroundAlpha);
    }

    private boolean isThemeSurfaceColor(int color) {
        // The input is made opaque but surfaceColor is compared as stored, so a translucent
        // surfaceColor never matches.
        return AlphaUtils.setAlphaComponent(color, 0xFF) == surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
