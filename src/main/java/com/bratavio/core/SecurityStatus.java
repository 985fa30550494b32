/*
 * Scores the device's security setup from seven checks indexed 0 to 6: safe browsing, scan
 * protection, anti-theft, Wi-Fi security, USB debugging, developer options and meta protect. Each
 * score getter adds that index's weight from a resource array when its check passes, and
 * computeScore sums them; initScore loads the weights, stores the total in cachedScore and passes
 * it to the security card notification. The same indexes pick on or off title and subtitle
 * strings. All state lives in static fields reached through the INSTANCE singleton.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.provider.Settings;

import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.platform.features.FeatureManager;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.features.WebsecurityUtil;

public final class SecurityStatus {
    public static final SecurityStatus INSTANCE = new SecurityStatus();
    /**
     * Written only by initScore; getCachedScore returns 0 until then.
     */
    private static int cachedScore;
    /**
     * One-shot flag for isFeatureEnabled: once set, the developer option status is not reported
     * again for the life of the process; usbDebuggingToggled does the same for USB debugging.
     */
    private static boolean devOptionToggled;
    /**
     * Null until initScore runs; indexed by feature number, so it needs at least seven entries.
     */
    private static int[] scoreWeights;
    private static boolean usbDebuggingToggled;
    /**
     * Counts getWeightage calls; computeScore resets it to 0 before summing.
     */
    private static int scoreQueryCount;

    private SecurityStatus() {
    }

    /**
     * Returns whether the check for feature index i passes; any index outside 0 to 6 gives false.
     */
    public final boolean isFeatureEnabled(int i) {
        boolean enabled = false;
        switch (i) {
            case 0:
                enabled = WebsecurityUtil.isSafeBrowsingEnabled();
                break;
            case 1:
                enabled = ScanUtil.isProtectionEnabled();
                break;
            case 2:
                enabled = AntitheftUtil.isFeatureEnabled();
                break;
            case 3:
                enabled = FeatureManager.isWifiSecurityEnabled();
                break;
            case 4:
                // On the first case 4 query only, reports the status to FeatureEvents, passing
                // false when isUsbDebuggingEnabled is true and true when it is false, then sets
                // the flag so later queries skip the report.
                if (isUsbDebuggingEnabled()) {
                    if (usbDebuggingToggled == Boolean.FALSE) {
                        FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getUsbDebuggingFeatureKey(), false, 0);
                        usbDebuggingToggled = true;
                    }
                } else if (usbDebuggingToggled == Boolean.FALSE) {
                    FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getUsbDebuggingFeatureKey(), true, 0);
                    usbDebuggingToggled = true;
                }
                // Reads the setting again rather than reusing the value tested above.
                enabled = isUsbDebuggingEnabled();
                break;
            case 5:
                // Same one-time report as case 4, keyed on the developer option feature.
                if (isDevOptionEnabled()) {
                    if (devOptionToggled == Boolean.FALSE) {
                        FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getDevOptionFeatureKey(), false, 0);
                        devOptionToggled = true;
                    }
                } else if (devOptionToggled == Boolean.FALSE) {
                    FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getDevOptionFeatureKey(), true, 0);
                    devOptionToggled = true;
                }
                enabled = isDevOptionEnabled();
                break;
            case 6:
                enabled = isMetaProtectEnabled();
                break;
            default:
                break;
        }
        return enabled;
    }

    public final boolean isUsbDebuggingEnabled() {
        // True when SystemManager.isAdbEnabled returns false for the app context.
        return !SystemManager.isAdbEnabled(AppController.getAppContext());
    }

    public final int getPlayAdviserScore() {
        // Uses index 1 of the weights array; the other score getters follow this pattern with
        // their own index.
        return ScanUtil.isProtectionEnabled() ? getWeightage(1) : 0;
    }

    public final int getAntitheftScore() {
        return AntitheftUtil.isFeatureEnabled() ? getWeightage(2) : 0;
    }

    /**
     * Returns scoreQueryCount, the number of weights looked up since computeScore last reset it,
     * which is the count of passing checks rather than a score.
     */
    public final int getLastScore() {
        return scoreQueryCount;
    }

    public final int getDevOptionScore() {
        return isDevOptionEnabled() ? getWeightage(5) : 0;
    }

    public final boolean isMetaProtectEnabled() {
        return RdmUtil.isActivated();
    }

    public final int getMetaProtectScore() {
        return isMetaProtectEnabled() ? getWeightage(6) : 0;
    }

    // True while the developer options switch is off
    public final boolean isDevOptionEnabled() {
        // Read on every call; when the setting is absent, the default 0 makes this return true.
        return Settings.Secure.getInt(AppController.getAppContext().getContentResolver(), "development_settings_enabled", 0) == 0;
    }

    public final int getUsbDebuggingScore() {
        return isUsbDebuggingEnabled() ? getWeightage(4) : 0;
    }

    public final int getWifiSecurityScore() {
        return FeatureManager.isWifiSecurityEnabled() ? getWeightage(3) : 0;
    }

    /**
     * Needs initScore to have loaded scoreWeights first: a null array makes checkNotNull throw,
     * and an index past the array's end throws ArrayIndexOutOfBoundsException. Each call bumps
     * scoreQueryCount.
     */
    public final int getWeightage(int i) {
        scoreQueryCount += 1;
        int[] weights = scoreWeights;
        Intrinsics.checkNotNull(weights);
        return weights[i];
    }

    public final int getSafeBrowsingScore() {
        return WebsecurityUtil.isSafeBrowsingEnabled() ? getWeightage(0) : 0;
    }

    /**
     * Picks the on or off subtitle resource for feature index i from the same check
     * isFeatureEnabled uses; index 6, when active, inserts the RdmUtil device token, and unknown
     * indexes give an empty string.
     */
    public final String getSubtitle(int i) {
        String text;
        switch (i) {
            case 0:
                if (WebsecurityUtil.isSafeBrowsingEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_safe_browsing_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_safe_browsing_off_subtitle);
                }
                // Fails with an exception if the resource lookup yields null.
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (We\u2026          }\n            }");
                break;
            case 1:
                if (ScanUtil.isProtectionEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_play_adviser_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_play_adviser_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (Sc\u2026          }\n            }");
                break;
            case 2:
                if (AntitheftUtil.isFeatureEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_antitheft_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_antitheft_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (an\u2026          }\n            }");
                break;
            case 3:
                if (FeatureManager.isWifiSecurityEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_wifi_security_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_wifi_security_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (Wi\u2026          }\n            }");
                break;
            case 4:
                if (isUsbDebuggingEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_usb_debugging_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_usb_debugging_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            case 5:
                if (isDevOptionEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_dev_option_subtitle);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_dev_option_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            case 6:
                if (isMetaProtectEnabled()) {
                    text = ResourceUtils2.getFormattedString(StringRes2.security_meta_protect_subtitle, RdmUtil.getDeviceToken());
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_meta_protect_off_subtitle);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    public final int getCachedScore() {
        return cachedScore;
    }

    /**
     * Returns 0 without touching any state when a settings model exists and is not risky; a null
     * model falls through to full scoring.
     */
    public final int computeScore() {
        ScanModel model = AppController.getInstance().getSettings();
        if (model != null && !model.isRisky()) {
            return 0;
        }
        scoreQueryCount = 0;
        // Weights load on first use; initScore calls back into this method, which then finds
        // scoreWeights set and goes straight to the sum.
        if (scoreWeights == null) {
            initScore();
        }
        // Example: with weights {15, 15, 20, 10, 10, 10, 20} and only safe browsing and anti-theft
        // passing, the sum is 15 + 20 = 35.
        return getPlayAdviserScore() + getSafeBrowsingScore() + getAntitheftScore() + getUsbDebuggingScore() + getDevOptionScore() + getMetaProtectScore() + getWifiSecurityScore();
    }

    public final Intent getSettingsIntent() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.SETTINGS");
        return intent;
    }

    /**
     * Same index and on/off scheme as getSubtitle, returning title strings; no title is formatted
     * with extra data.
     */
    public final String getTitle(int i) {
        String text;
        switch (i) {
            case 0:
                if (WebsecurityUtil.isSafeBrowsingEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_safe_browsing_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_safe_browsing_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (We\u2026          }\n            }");
                break;
            case 1:
                if (ScanUtil.isProtectionEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_play_adviser_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_play_adviser_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (Sc\u2026          }\n            }");
                break;
            case 2:
                if (AntitheftUtil.isFeatureEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_antitheft_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_antitheft_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (an\u2026          }\n            }");
                break;
            case 3:
                if (FeatureManager.isWifiSecurityEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_wifi_security_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_wifi_security_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (Wi\u2026          }\n            }");
                break;
            case 4:
                if (isUsbDebuggingEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_usb_debugging_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_usb_debugging_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            case 5:
                if (isDevOptionEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_dev_option_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_dev_option_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            case 6:
                if (isMetaProtectEnabled()) {
                    text = ResourceUtils2.getString2(StringRes2.security_meta_protect_title);
                } else {
                    text = ResourceUtils2.getString2(StringRes2.security_meta_protect_off_title);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                if (is\u2026          }\n            }");
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Indexes 4 and 5 show a toast and return an intent for developer settings; any other index
     * returns an empty Intent with no action and no toast.
     */
    public final Intent getDevelopmentIntent(int i) {
        Intent intent = new Intent();
        switch (i) {
            case 4:
                UiUtil.makeToast(ResourceUtils2.getString2(StringRes2.phone_toast_sa_usb_debugging), 1);
                intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                break;
            case 5:
                UiUtil.makeToast(ResourceUtils2.getString2(StringRes2.phone_toast_sa_developer_option), 1);
                intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                break;
        }
        return intent;
    }

    /**
     * Uses its own indexes: 3 shows the screen lock toast and opens security settings, and 5 shows
     * the accessibility toast and opens accessibility settings; other indexes return an empty
     * Intent.
     */
    public final Intent getSecurityIntent(int i) {
        Intent intent = new Intent();
        switch (i) {
            case 3:
                UiUtil.makeToast(ResourceUtils2.getString2(StringRes2.phone_toast_sa_screen_lock), 1);
                intent = new Intent("android.settings.SECURITY_SETTINGS");
                break;
            case 5:
                UiUtil.makeToast(ResourceUtils2.getFormattedString(StringRes2.score_toast_accessibility_service_per, ResourceUtils2.getString2(StringRes2.qh_app_name)), 1);
                intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                break;
        }
        return intent;
    }

    /**
     * FeatureFlags.isDisabledB selects the mslite weight array instead of the standard one.
     */
    public final void initScore() {
        if (FeatureFlags.isDisabledB()) {
            scoreWeights = ResourceUtils2.getIntArray2(ArrayResourceIds.security_score_weightage_for_mslite);
        } else {
            scoreWeights = ResourceUtils2.getIntArray2(ArrayResourceIds.security_score_weightage);
        }
        // The weights must be assigned before this call, or the re-entry into computeScore would
        // call initScore again without end.
        cachedScore = computeScore();
        // Runs even when computeScore returned 0 early for a model that is not risky, so the card
        // then gets 0.
        NotificationReceiver.showSecurityCard(cachedScore);
    }
}
