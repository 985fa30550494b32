/*
 * Static entry points that forward to GeneralSettingsController.instance and MobsecSettings. Three
 * private locks serialize separate groups of calls: lockCounter covers the PIN attempt count,
 * lockToken the enabled flag, and lockToggle the locked state. The other queries forward without
 * locking. INSTANCE exists, but every method is static.
 */
package com.bratavio.core;

import android.content.Context;
import java.util.Objects;

public final class SupervisionFacade {
	public static final SupervisionFacade INSTANCE = new SupervisionFacade();
	public static final String KEY_EVENT_SOURCE = "EVENT_SOURCE";
	public static final String KEY_INTENT = "INTENT";
	public static final String KEY_TITLE = "TITLE";
	public static final String KEY_TYPE = "TYPE";
	private static final Object lockCounter = new Object();
	private static final Object lockToggle = new Object();
	private static final Object lockToken = new Object();

	private SupervisionFacade() {
	}

	public static final void adjustCounter(boolean decrement) {
		// The read-modify-write and the clamp run under one lock, so concurrent adjustments are
		// not lost, and getCounter, using the same lock, never sees a negative value in between.
		synchronized (lockCounter) {
			if (decrement) {
				GeneralSettingsController controller = GeneralSettingsController.instance;
				controller.setPinAttempts(controller.getPinAttempts() - 1);
			} else {
				GeneralSettingsController controller = GeneralSettingsController.instance;
				controller.setPinAttempts(controller.getPinAttempts() + 1);
			}
			GeneralSettingsController controller = GeneralSettingsController.instance;
			// Floors the count at zero: decrementing from 0 stores -1, and this step then resets
			// it to 0.
			if (controller.getPinAttempts() < 0) {
				controller.setPinAttempts(0);
			}
		}
	}

	public static final String getDeviceSuffix() {
		return ".Device";
	}

	public static final boolean isActive() {
		return GeneralSettingsController.instance.syncUninstallProtection();
	}

	public static final boolean isAllowedInContext(Context context, boolean z) {
		return false;
	}

	public static final boolean isBlocked() {
		// Shares lockToken with setFlag, so a read never overlaps a change to the enabled flag.
		synchronized (lockToken) {
			return GeneralSettingsController.instance.isEnabled();
		}
	}

	public static final boolean isEventAllowed(String password) {
		// A null password throws NullPointerException before any check runs.
		Objects.requireNonNull(password);
		return GeneralSettingsController.checkPassword(password);
	}

	public static final boolean isLocked() {
		return MobsecSettings.isWebConsoleEnabled();
	}

	public static final boolean isMonitoring() {
		return MobsecSettings.isMessengerNotificationEnabled();
	}

	public static final boolean isRestricted() {
		return MobsecSettings.isMalwareStatUploadEnabled();
	}

	public static final boolean updateState(boolean notifyUser) {
		return GeneralSettingsController.instance.handlePinCorrupted(notifyUser);
	}

	public static final int getCounter() {
		synchronized (lockCounter) {
			return GeneralSettingsController.instance.getPinAttempts();
		}
	}

	public static final String getTokenValue() {
		return GeneralSettingsController.getOneTimePassword();
	}

	public static final void setFlag(boolean enabled) {
		synchronized (lockToken) {
			GeneralSettingsController.instance.setEnabled(enabled);
		}
	}

	public static final void setToggle(boolean locked) {
		synchronized (lockToggle) {
			GeneralSettingsController.instance.setLocked(locked);
		}
	}
}
