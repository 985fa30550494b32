package com.bratavio.core;

/**
 * Anti-theft state of the phone: whether it is locked by a remote command, whether the block
 * screen is up for a SIM change, whether the ringer is muted by the block, and how many wrong PINs
 * were entered on the PIN overlay. The values live in the "Mobsec" preferences so they survive a
 * restart. Blocking on airplane mode follows the anti-theft setting saved by AntiTheftSettings.
 */
public final class AtPhoneState {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_LOCKED = "PREF_AT_PHONE_LOCKED";
    private static final String PREF_BLOCKING = "PREF_AT_PHONE_BLOCKING";
    private static final String PREF_MUTED = "PREF_AT_PHONE_MUTED";
    private static final String PREF_FAILED_ATTEMPTS = "PREF_AT_FAILED_PIN_ATTEMPTS";

    private static final AtPhoneState INSTANCE = new AtPhoneState();

    private AtPhoneState() {
    }

    public static AtPhoneState getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_LOCKED, false);
    }

    public void setLocked(boolean locked) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_LOCKED, locked);
    }

    public boolean isBlocking() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_BLOCKING, false);
    }

    public void setBlocking(boolean blocking) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_BLOCKING, blocking);
    }

    public boolean isMuted() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_MUTED, false);
    }

    public void setMuted(boolean muted) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_MUTED, muted);
    }

    public int getFailedAttempts() {
        Integer value = PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, PREF_FAILED_ATTEMPTS, 0);
        return value != null ? value : 0;
    }

    public void setFailedAttempts(int attempts) {
        PreferenceStore.putInteger(AppController.getAppContext(), PREF_NAME, PREF_FAILED_ATTEMPTS, attempts);
    }

    public boolean isBlockAirplaneMode() {
        IAntiTheftSettings settings = AntiTheftSettings.getProvider();
        return settings != null && settings.getSettings().isBlockOnAirplaneMode();
    }
}
