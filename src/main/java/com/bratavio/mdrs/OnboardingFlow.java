package com.bratavio.mdrs;

import com.bratavio.platform.R;

/**
 * The onboarding flows (full after an install, short after an update) and their pages; a page's
 * key is the string resource of its text.
 */
public final class OnboardingFlow {
    private OnboardingFlow() {
    }

    public static int fullFlow() {
        return 0;
    }

    public static int shortFlow() {
        return 1;
    }

    public static int pageWelcome() {
        return R.string.onboarding_page_welcome;
    }

    public static int pageFeatures() {
        return R.string.onboarding_page_features;
    }

    public static int pageProtection() {
        return R.string.onboarding_page_protection;
    }

    public static int pageBackup() {
        return R.string.onboarding_page_backup;
    }

    public static int pageSupport() {
        return R.string.onboarding_page_support;
    }

    public static int pageFinish() {
        return R.string.onboarding_page_finish;
    }
}
