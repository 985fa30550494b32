/*
 * Turns the security and privacy scores held by SecurityStatus and PrivacyScore into display
 * strings, numeric scores and per-feature lists. Most public methods take a type argument: 0
 * selects the security side and any other value the privacy side. The band methods then map the
 * score into one of four ranges and fetch a localized string through the app context. The
 * constructor runs initialize and then refresh, so a new controller has already called initScore
 * and loadWeightages before any getter is used. getSecurityScores and getPrivacyScores build one
 * FeatureDescriptor per feature, pairing its points and weightage with its title and subtitle.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class ScoreParameterController {
    /**
     * Companion has no members beyond its constructors, so this field carries no state.
     */
    public static final Companion Companion = new Companion(null);

    public ScoreParameterController() {


        // initialize runs before refresh, so the security score is set up through initScore before
        // the privacy weightages are loaded.
        initialize();
        refresh();
    }

    // type 0 is the security score, any other value the privacy score
    public final String getDescription(int type, int index) {
        // Returns the item title, not a separate description, delegating to getTitle on the chosen
        // side; valid indexes are whatever that lookup accepts.
        return type == 0 ? SecurityStatus.INSTANCE.getTitle(index) : PrivacyScore.INSTANCE.getTitle(index);
    }

    /**
     * type picks the score the same way as getDescription, with 0 for security and anything
     * else for privacy, and index is the item index.
     */
    public final String getLabel(int type, int index) {
        return type == 0 ? SecurityStatus.INSTANCE.getSubtitle(index) : PrivacyScore.INSTANCE.getSubtitle(index);
    }

    // Score bands: 0-250 low, 251-500 medium, 501-800 good, anything else excellent
    public final String getLevelLabel(int type) {
        String string;
        int score = type == 0 ? SecurityStatus.INSTANCE.getCachedScore() : PrivacyScore.INSTANCE.getScore();
        // The ranges are half-open, so the edges fall as follows: 250 gives low, 251 medium, 800
        // good and 801 excellent.
        if (0 <= score && score < 251) {
            return AppController.getAppContext().getString(StringResources.low);
        } else if (251 <= score && score < 501) {
            return AppController.getAppContext().getString(StringResources.medium);
        } else if (501 <= score && score < 801) {
            string = AppController.getAppContext().getString(StringResources.good);
        } else {
            string = AppController.getAppContext().getString(StringResources.excellent);
        }
        return string;
    }

    /**
     * Security reads getLastScore here, while the band lookups and getSecurityScore read
     * getCachedScore, so the number and its label can come from different values.
     */
    public final int getScore(int type) {
        return type == 0 ? SecurityStatus.INSTANCE.getLastScore() : PrivacyScore.INSTANCE.getScore();
    }

    /**
     * Uses the same four bands and the same score source as getLevelLabel, but picks the subtitle
     * strings.
     */
    public final String getSubtitle(int type) {
        String string;
        int score = type == 0 ? SecurityStatus.INSTANCE.getCachedScore() : PrivacyScore.INSTANCE.getScore();
        if (0 <= score && score < 251) {
            return AppController.getAppContext().getString(StringResources.low_subtitle);
        } else if (251 <= score && score < 501) {
            return AppController.getAppContext().getString(StringResources.medium_subtitle);
        } else if (501 <= score && score < 801) {
            string = AppController.getAppContext().getString(StringResources.good_subtitle);
        } else {
            string = AppController.getAppContext().getString(StringResources.excellent_subtitle);
        }
        return string;
    }

    /**
     * Unlike the other band lookups, this keeps a separate string set for each side, with the
     * privacy side using the title strings that end in _privacy.
     */
    public final String getTitle(int type) {
        String string;

        int score = type == 0 ? SecurityStatus.INSTANCE.getCachedScore() : PrivacyScore.INSTANCE.getScore();
        if (type == 0) {
            if (0 <= score && score < 251) {
                return AppController.getAppContext().getString(StringResources.low_title);
            } else if (251 <= score && score < 501) {
                return AppController.getAppContext().getString(StringResources.medium_title);
            } else if (501 <= score && score < 801) {
                string = AppController.getAppContext().getString(StringResources.good_title);
            } else {
                string = AppController.getAppContext().getString(StringResources.excellent_title);
            }
        } else {
            if (0 <= score && score < 251) {
                return AppController.getAppContext().getString(StringResources.low_title_privacy);
            } else if (251 <= score && score < 501) {
                return AppController.getAppContext().getString(StringResources.medium_title_privacy);
            } else if (501 <= score && score < 801) {
                string = AppController.getAppContext().getString(StringResources.good_title_privacy);
            } else {
                string = AppController.getAppContext().getString(StringResources.excellent_title_privacy);
            }
        }
        return string;
    }

    /**
     * Builds six descriptors with ids 0 to 5, plus id 6 when the flag check below allows it. Every
     * descriptor in this list gets flag "0". Ids passed to getDescription and getLabel match the
     * descriptor ids, so title, subtitle and weightage all refer to the same item.
     */
    public final ArrayList<FeatureDescriptor> getSecurityScores() {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            arrayList.add(new FeatureDescriptor(0, SecurityStatus.INSTANCE.getSafeBrowsingScore(), SecurityStatus.INSTANCE.getWeightage(0), getDescription(0, 0), getLabel(0, 0), toFlag(false)));
            arrayList.add(new FeatureDescriptor(1, SecurityStatus.INSTANCE.getWifiSecurityScore(), SecurityStatus.INSTANCE.getWeightage(1), getDescription(0, 1), getLabel(0, 1), toFlag(false)));
            arrayList.add(new FeatureDescriptor(2, SecurityStatus.INSTANCE.getAntitheftScore(), SecurityStatus.INSTANCE.getWeightage(2), getDescription(0, 2), getLabel(0, 2), toFlag(false)));
            arrayList.add(new FeatureDescriptor(3, SecurityStatus.INSTANCE.getDevOptionScore(), SecurityStatus.INSTANCE.getWeightage(3), getDescription(0, 3), getLabel(0, 3), toFlag(false)));
            arrayList.add(new FeatureDescriptor(4, SecurityStatus.INSTANCE.getUsbDebuggingScore(), SecurityStatus.INSTANCE.getWeightage(4), getDescription(0, 4), getLabel(0, 4), toFlag(false)));
            arrayList.add(new FeatureDescriptor(5, SecurityStatus.INSTANCE.getPlayAdviserScore(), SecurityStatus.INSTANCE.getWeightage(5), getDescription(0, 5), getLabel(0, 5), toFlag(false)));
            // Id 6 is added only when isDisabledB() returns false, so callers can receive six or
            // seven entries.
            if (!FeatureFlags.isDisabledB()) {
                arrayList.add(new FeatureDescriptor(6, SecurityStatus.INSTANCE.getMetaProtectScore(), SecurityStatus.INSTANCE.getWeightage(6), getDescription(0, 6), getLabel(0, 6), toFlag(false)));
            }

            new ScoreMessageHolder(arrayList);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "ScoreParameterController : securityScoreJson() " + arrayList);
            }

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 5, "ScoreParameterController : securityScoreJson()" + e);
            }

            // Discards whatever was added before the failure, so callers get null rather than a
            // partial list and must check for it.
            arrayList = null;

        }
        return arrayList;
    }

    /**
     * Encodes the boolean as "1" for true and "0" for false, the string form the descriptors take
     * as their last argument.
     */
    private final String toFlag(boolean bool) {
        String flag = "0";

        if (bool) {
            flag = "1";
        }
        return flag;
    }

    public final int getPrivacyScore() {
        return PrivacyScore.INSTANCE.getScore();
    }

    /**
     * On success this always holds six descriptors with ids 0 to 5, each taking its points and
     * weightage from PrivacyScore. Ids 3 and 5 always get flag "0". The others get "1" when
     * UiUtil.isAdsBlocked() is false and "0" when it is true; for example, ads not blocked gives
     * id 0 the flag "1".
     */
    public final ArrayList<FeatureDescriptor> getPrivacyScores() {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            FeatureDescriptor featureDescriptor = new FeatureDescriptor(0, PrivacyScore.INSTANCE.getDataBreachPoints(), PrivacyScore.INSTANCE.getWeightage(0), getDescription(1, 0), getLabel(1, 0), toFlag(!UiUtil.isAdsBlocked()));
            arrayList.add(featureDescriptor);
            FeatureDescriptor featureDescriptor2 = new FeatureDescriptor(1, PrivacyScore.INSTANCE.getAccessibilityPoints(), PrivacyScore.INSTANCE.getWeightage(1), getDescription(1, 1), getLabel(1, 1), toFlag(!UiUtil.isAdsBlocked()));
            arrayList.add(featureDescriptor2);
            FeatureDescriptor featureDescriptor3 = new FeatureDescriptor(2, PrivacyScore.INSTANCE.getIntruderPoints(), PrivacyScore.INSTANCE.getWeightage(2), getDescription(1, 2), getLabel(1, 2), toFlag(!UiUtil.isAdsBlocked()));
            arrayList.add(featureDescriptor3);
            FeatureDescriptor featureDescriptor4 = new FeatureDescriptor(3, PrivacyScore.INSTANCE.getPasswordPoints(), PrivacyScore.INSTANCE.getWeightage(3), getDescription(1, 3), getLabel(1, 3), toFlag(false));
            arrayList.add(featureDescriptor4);
            FeatureDescriptor featureDescriptor5 = new FeatureDescriptor(4, PrivacyScore.INSTANCE.getSafePePoints(), PrivacyScore.INSTANCE.getWeightage(4), getDescription(1, 4), getLabel(1, 4), toFlag(!UiUtil.isAdsBlocked()));
            arrayList.add(featureDescriptor5);
            FeatureDescriptor featureDescriptor6 = new FeatureDescriptor(5, PrivacyScore.INSTANCE.getAntispywarePoints(), PrivacyScore.INSTANCE.getWeightage(5), getDescription(1, 5), getLabel(1, 5), toFlag(false));
            arrayList.add(featureDescriptor6);

            new PrivacyScoreReport(arrayList);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "ScoreParameterController : privacyScoreJson() " + arrayList);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 5, "ScoreParameterController : privacyScoreJson()" + e);
            }

            // Follows the same failure rule as the security list: null, never a partial list.
            arrayList = null;

        }
        return arrayList;
    }

    public final int getSecurityScore() {
        return SecurityStatus.INSTANCE.getCachedScore();
    }

    public final void initialize() {
        SecurityStatus.INSTANCE.initScore();
        getLevelLabel(0);
    }

    /**
     * Uses the same type rule: the security side asks isFeatureEnabled and the privacy side asks
     * isProtectionActive for the given item index.
     */
    public final boolean isEnabled(int type, int index) {
        return type == 0 ? SecurityStatus.INSTANCE.isFeatureEnabled(index) : PrivacyScore.INSTANCE.isProtectionActive(index);
    }

    /**
     * Reloads only the privacy weightages; security values are left as they are.
     */
    public final void refresh() {
        PrivacyScore.INSTANCE.loadWeightages();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
