package com.bratavio.core;

/** One anti-theft intro page: its images and its title and subtitle. */
public final class ImageItem {
    private final IllustrationRes images;
    private final AntiTheftTextModel texts;

    public ImageItem(IllustrationRes images, AntiTheftTextModel texts) {
        this.images = images;
        this.texts = texts;
    }

    public IllustrationRes getImages() {
        return images;
    }

    public AntiTheftTextModel getTexts() {
        return texts;
    }
}
