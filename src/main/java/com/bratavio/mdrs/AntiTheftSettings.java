package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.core.AtPhoneState;
import com.bratavio.core.PreferenceStore;

/**
 * The block screen's anti-theft state, kept in the "Mobsec" preferences: the owner's block
 * message, whether an incoming call or an admin deactivation has taken the screen over, and the
 * wrong unlock attempts (shared with the PIN overlay through AtPhoneState).
 */
public final class AntiTheftSettings {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_BLOCK_MESSAGE = "PREF_AT_BLOCK_MESSAGE";
    private static final String PREF_LOCK_MESSAGE = "PREF_AT_LOCK_MESSAGE";
    private static final String PREF_INCOMING_CALL = "PREF_AT_INCOMING_CALL_ACTIVE";
    private static final String PREF_PASSWORD_RESET_DONE = "PREF_AT_PASSWORD_RESET_DONE";
    private static final String PREF_BLOCKED_FOR_DEACTIVATION = "PREF_AT_BLOCKED_FOR_DEACTIVATION";

    private static final AntiTheftSettings INSTANCE = new AntiTheftSettings();

    private AntiTheftSettings() {
    }

    public static AntiTheftSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The words sent with the lock command while its block stands, else the owner's block message
     * (AntiTheftConfig); null when neither is set.
     */
    public String getBlockMessage() {
        String words = PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_LOCK_MESSAGE, null);
        return words != null ? words : PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_BLOCK_MESSAGE, null);
    }

    /** The lock command's words for this block only (null: none); the owner's message is kept. */
    public void setLockMessage(String message) {
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_LOCK_MESSAGE, message);
    }

    /**
     * The block screen's buttons (unlock, calls) work unless the device was blocked for an
     * attempt to deactivate the device admin; then only a remote unlock frees it.
     */
    public boolean isActionAllowed() {
        return !getBoolean(PREF_BLOCKED_FOR_DEACTIVATION);
    }

    public void setIncomingCallActive(boolean active) {
        putBoolean(PREF_INCOMING_CALL, active);
    }

    public void setPasswordResetDone(boolean done) {
        putBoolean(PREF_PASSWORD_RESET_DONE, done);
    }

    public void setBlockedForDeactivation(boolean blocked) {
        putBoolean(PREF_BLOCKED_FOR_DEACTIVATION, blocked);
    }

    public int getWrongAttemptCount() {
        return AtPhoneState.getInstance().getFailedAttempts();
    }

    public void setWrongAttemptCount(int count) {
        AtPhoneState.getInstance().setFailedAttempts(count);
    }

    private static boolean getBoolean(String key) {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, key, false);
    }

    private static void putBoolean(String key, boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, key, value);
    }
}
