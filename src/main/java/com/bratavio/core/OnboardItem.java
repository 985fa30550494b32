package com.bratavio.core;

import java.util.List;

/**
 * One page of the app tour: what it shows (background and illustration) and what it says (title,
 * subtitle, description and bullet lines; null parts are hidden by OnboardPagerAdapter).
 */
public final class OnboardItem {
    private final Visual visual;
    private final Info info;

    public OnboardItem(Visual visual, Info info) {
        this.visual = visual;
        this.info = info;
    }

    public Visual getVisual() {
        return visual;
    }

    public Info getInfo() {
        return info;
    }

    public static final class Visual {
        private final int backgroundRes;
        private final int illustrationRes;

        public Visual(int backgroundRes, int illustrationRes) {
            this.backgroundRes = backgroundRes;
            this.illustrationRes = illustrationRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getIllustrationRes() {
            return illustrationRes;
        }
    }

    public static final class Info {
        private final String title;
        private final String subtitle;
        private final String description;
        private final List<String> bullets;

        public Info(String title, String subtitle, String description, List<String> bullets) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.bullets = bullets;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getBullets() {
            return bullets;
        }
    }
}
