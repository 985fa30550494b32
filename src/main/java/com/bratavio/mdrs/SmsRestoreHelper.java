package com.bratavio.mdrs;

import com.bratavio.platform.backup.BackupController;

/**
 * The SMS part of a restore. BackupController's restore writes the backed-up messages into the SMS
 * provider, which only the default SMS app may do; once the app is that, the default-SMS screen
 * hands the running restore back to the backup screen, which shows its progress again.
 */
public final class SmsRestoreHelper {

    public void continueRestore() {
        BackupController.resumeProgress();
    }
}
