package com.bratavio.core;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Main colours of a bitmap (the parts of androidx Palette the lock screen uses): the most common
 * colour, and the most common lively one (saturated, neither dark nor pale).
 */
public final class Palette {
    private static final int SAMPLE = 48;

    private final int dominant;
    private final int vibrant;

    private Palette(int dominant, int vibrant) {
        this.dominant = dominant;
        this.vibrant = vibrant;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int getDominantColor(int defaultColor) {
        return dominant == 0 ? defaultColor : dominant;
    }

    public int getVibrantColor(int defaultColor) {
        return vibrant == 0 ? defaultColor : vibrant;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Colours are counted in 4-bit-per-channel buckets over a small copy of the bitmap. */
        public Palette generate() {
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.min(SAMPLE, bitmap.getWidth()), Math.min(SAMPLE, bitmap.getHeight()), false);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            int[] counts = new int[4096];
            for (int pixel : pixels) {
                if (Color.alpha(pixel) >= 128) {
                    counts[bucket(pixel)]++;
                }
            }
            int dominant = -1;
            int vibrant = -1;
            float[] hsv = new float[3];
            for (int b = 0; b < counts.length; b++) {
                if (counts[b] == 0) {
                    continue;
                }
                if (dominant < 0 || counts[b] > counts[dominant]) {
                    dominant = b;
                }
                Color.colorToHSV(color(b), hsv);
                if (hsv[1] >= 0.35f && hsv[2] >= 0.3f && hsv[2] <= 0.9f && (vibrant < 0 || counts[b] > counts[vibrant])) {
                    vibrant = b;
                }
            }
            return new Palette(dominant < 0 ? 0 : color(dominant), vibrant < 0 ? 0 : color(vibrant));
        }

        private static int bucket(int pixel) {
            return ((Color.red(pixel) >> 4) << 8) | ((Color.green(pixel) >> 4) << 4) | (Color.blue(pixel) >> 4);
        }

        private static int color(int bucket) {
            return Color.rgb(((bucket >> 8) << 4) | 8, (((bucket >> 4) & 15) << 4) | 8, ((bucket & 15) << 4) | 8);
        }
    }
}
