/*
 * Immutable pair of int ids for an onboarding image and its background, compared by value.
 */
package com.bratavio.core;

public final class OnBoardingImageModel {
    private final int image;
    private final int imageBackground;

    /**
     * The background comes first here, before the image.
     */
    public OnBoardingImageModel(int imageBackground, int image) {
        this.imageBackground = imageBackground;
        this.image = image;
    }

    public final int getImage() {
        return this.image;
    }

    public final int getImageBackground() {
        return this.imageBackground;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBoardingImageModel)) {
            return false;
        }
        OnBoardingImageModel that = (OnBoardingImageModel) other;
        // Two models are equal only when both ids match, which keeps equals consistent with
        // hashCode.
        if (this.imageBackground != that.imageBackground) {
            return false;
        }
        return this.image == that.image;
    }

    @Override
    public int hashCode() {
        // Combines both ids, background first: background 2 and image 5 give 2 * 31 + 5 = 67.
        return (this.imageBackground * 31) + this.image;
    }

    @Override
    public String toString() {
        return "OnBoardingImageModel(imageBackground=" + this.imageBackground + ", image=" + this.image + ")";
    }
}
