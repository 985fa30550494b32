package com.bratavio.core;

/**
 * Persistent anti-theft state read by AntitheftService: whether the device is blocked, whether the
 * alarm is active, and whether the service has yet to run its first start. The values live in the
 * "Mobsec" preferences so a block survives a restart. "Enabled" follows the anti-theft setting saved
 * by AntiTheftSettings.
 */
public final class AntiTheftState {
    public static final StateHolder INSTANCE = new StateHolder();

    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_DEVICE_BLOCKED = "PREF_AT_DEVICE_BLOCKED";
    private static final String PREF_ALARM_ACTIVE = "PREF_AT_ALARM_ACTIVE";
    private static final String PREF_FIRST_START = "PREF_AT_FIRST_START";

    private AntiTheftState() {
    }

    public boolean isEnabled() {
        return AntiTheftSettings.Companion.getInstance().getSettings().isAntiTheftEnabled();
    }

    public boolean isBlocked() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_DEVICE_BLOCKED, false);
    }

    public void setBlocked(boolean blocked) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_DEVICE_BLOCKED, blocked);
    }

    public boolean isAlarmActive() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_ALARM_ACTIVE, false);
    }

    public void setAlarmActive(boolean active) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_ALARM_ACTIVE, active);
    }

    public boolean isFirstStart() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_FIRST_START, firstStart);
    }

    /**
     * Calls must be watched while the device is blocked or the alarm is active.
     */
    public boolean isCallListenerRequired() {
        return isBlocked() || isAlarmActive();
    }

    /**
     * Back to a first start with the alarm off. The blocked flag is kept: it is lifted only by
     * stopping the block.
     */
    public void reset() {
        setFirstStart(true);
        setAlarmActive(false);
    }

    public static final class StateHolder {
        private AntiTheftState state;

        private StateHolder() {
        }

        public synchronized AntiTheftState getState() {
            if (state == null) {
                state = new AntiTheftState();
            }
            return state;
        }
    }
}
