/*
 * Wraps PIN and lock state behind a companion object whose methods mostly forward to
 * OneTimePasswordStore, MobsecSettings or AppStatusPreferences. The outer class adds static
 * shortcuts and exposes two lock objects. setPinRequiredFlag and isPinSet synchronize on pinLock,
 * setPinConfigured uses the separate stateLock, and every other call takes no lock. promptPinSetup
 * posts a notification and a dashboard card under the id "SETPIN", and openPinSetup removes the
 * notification by that same id, so the id is the key the two share.
 */
package com.bratavio.platform.features;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ResourceUtils2;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.AppStatusPreferences;
import com.bratavio.core.DashDrawableIds;
import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.MobsecSettings;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.OneTimePasswordStore;
import com.bratavio.core.PinPromptNotification;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.core.ScanModel;
import com.bratavio.core.StringIds;
import com.bratavio.core.UiUtil;
import kotlin.Unit;

public final class AppPinUtil {
    /**
     * The single Companion object that all outer static methods delegate to.
     */
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Shared by setPinRequiredFlag and isPinSet, so a read of the stored-PIN flag through isPinSet
     * never overlaps a write through setPinRequiredFlag.
     */
    private static final Object pinLock = new Object();
    /**
     * Used only by setPinConfigured; holding pinLock does not exclude it.
     */
    private static final Object stateLock = new Object();
    private static final Object settingsLock = new Object();

    public static final void setPinRequired(boolean b) {
        INSTANCE.setPinRequiredFlag(b);
    }

    public static final boolean isPinLocked() {
        return INSTANCE.isLocked();
    }

    public static final Object getPinLock() {
        return pinLock;
    }

    public static final Object getStateLock() {
        return stateLock;
    }

    public static final void setPinCode(String pinCode) {
        INSTANCE.setPinCodeValue(pinCode);
    }

    public static final class Companion {
        private Companion() {
        }
        public final boolean isLocked() {
            return MobsecSettings.isStatusIconEnabled();
        }

        public final boolean isAppLocked() {
            return MobsecSettings.instance.hasSecurePassword();
        }

        public final String getPinValue() {
            return OneTimePasswordStore.COMPANION.getPinValue();
        }

        public final boolean isBiometricEnabled() {
            return MobsecSettings.isMalwareStatUploadEnabled();
        }

        public final boolean isStatisticsEnabled() {
            return AppStatusPreferences.Companion.getInstance().isEnabled("applicationStatisticsStatus");
        }

        public final boolean updatePinState(boolean enabled) {
            return OneTimePasswordStore.COMPANION.enableBiometricLock(enabled);
        }

        /**
         * True only when both store flags are false: isPinSet false and isPinLockedOut false gives
         * true, and either one true gives false.
         */
        public final boolean needsPinPrompt() {
            return !isPinSet() && !isPinLockedOut();
        }

        public final boolean isPinLockedOut() {
            return OneTimePasswordStore.COMPANION.isBiometricEnabled();
        }

        public final void setPinLockedOut(boolean lockedOut) {
            OneTimePasswordStore.COMPANION.setBiometricEnabled(lockedOut);
        }

        /**
         * Writes the same store flag as setPinRequiredFlag, but without taking pinLock.
         */
        public final void setPinPromptShown(boolean shown) {
            OneTimePasswordStore.COMPANION.setPinStored(shown);
        }

        public final void setBiometricEnabled(boolean enabled) {
            MobsecSettings.setMalwareStatUploadEnabled(enabled);
        }

        public final void setPinConfigured(boolean configured) {
            synchronized (AppPinUtil.getStateLock()) {
                OneTimePasswordStore.COMPANION.setPinSetInternal(configured);
                Unit unit = Unit.INSTANCE;
            }
        }

        public final void setPinRequiredFlag(boolean required) {
            synchronized (AppPinUtil.getPinLock()) {
                OneTimePasswordStore.COMPANION.setPinStored(required);
                Unit unit = Unit.INSTANCE;
            }
        }

        public final void setPinCodeValue(String pin) {
            OneTimePasswordStore.COMPANION.savePin(pin);
        }

        /**
         * The marker argument is ignored; this constructor exists so the outer class can build
         * INSTANCE by passing null, while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isPinSet() {
            synchronized (AppPinUtil.getPinLock()) {
                return OneTimePasswordStore.COMPANION.isPinStored();
            }
        }

        /**
         * Removes the "SETPIN" notification posted by promptPinSetup, and returns quietly when
         * NotificationHelper has no instance.
         */
        public final void openPinSetup() {
            NotificationHelper instance = NotificationHelper.Companion.getInstance();
            if (instance == null) {
                return;
            }
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            instance.removeById(context, "SETPIN");
        }

        /**
         * When either FeatureFlags check is true, the prompt is skipped if isPrefetchEligible()
         * is true or the settings model is locked. Otherwise a notification and a dashboard card
         * are both posted.
         */
        public final void promptPinSetup(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Fetched before the flag check but used only inside it.
            ScanModel scanModel = AppController.getInstance().getSettings();
            // For example, with isDisabledB and isDisabledD both false, neither isPrefetchEligible
            // nor scanModel.isLocked is evaluated and the prompt is posted.
            if (FeatureFlags.isDisabledB() || FeatureFlags.isDisabledD()) {
                Boolean isExpired = UiUtil.isPrefetchEligible();
                Intrinsics.checkNotNullExpressionValue(isExpired, "isExpired()");
                if (isExpired.booleanValue() || scanModel.isLocked()) {
                    return;
                }
            }
            String title = ResourceUtils2.getString2(StringIds.app_pin_is_not_configured);
            String description = ResourceUtils2.getString2(StringIds.tap_to_configure_app_pin);
            // Unlike openPinSetup, a missing NotificationHelper instance makes checkNotNull throw
            // a NullPointerException here instead of returning.
            NotificationHelper instance = NotificationHelper.Companion.getInstance();
            Intrinsics.checkNotNull(instance);

            Intrinsics.checkNotNullExpressionValue(title, "title");
            Intrinsics.checkNotNullExpressionValue(description, "description");
            instance.show2(context, new PinPromptNotification("SETPIN", title, description));
            // Uses the same "SETPIN" id as the notification, with the same title and description
            // strings.
            NotificationReceiver.addCard(
                    "SETPIN",
                    DashDrawableIds.dash_card_configure_pin,
                    title,
                    description,
                    false,
                    6
            );
        }
    }
}
