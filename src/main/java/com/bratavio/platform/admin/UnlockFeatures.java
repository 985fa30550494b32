package com.bratavio.platform.admin;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AtPhoneState;
import com.bratavio.mdrs.AntiTheftSettings;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;

/**
 * What anti-theft holds the phone with, each released by a remote unlock: the lock of a lock
 * command, the block screen (for a SIM change, airplane mode ...) and the restriction left after
 * an attempt to deactivate the device admin.
 */
public class UnlockFeatures {
    public boolean isLockActive() {
        return AtPhoneState.getInstance().isLocked();
    }

    public void releaseLock() {
        AtPhoneState.getInstance().setLocked(false);
    }

    public boolean isBlockActive() {
        return AntiTheftState.INSTANCE.getState().isBlocked();
    }

    public void releaseBlock() {
        AntiTheftState.INSTANCE.getState().setBlocked(false);
        AtDeviceBlocker.Companion.getInstance().dismissBlockScreen();
    }

    public boolean isRestrictionActive() {
        return !AntiTheftSettings.getInstance().isActionAllowed();
    }

    public void releaseRestriction() {
        AntiTheftSettings.getInstance().setBlockedForDeactivation(false);
    }
}
