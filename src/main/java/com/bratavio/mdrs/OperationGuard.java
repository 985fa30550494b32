package com.bratavio.mdrs;

import com.bratavio.platform.backup.BackupController;

/**
 * Keeps backup operations apart: one starts only while no backup, restore or delete of the backup
 * screen (BackupController stages 2, 3, 4) is running.
 */
public final class OperationGuard {
    private OperationGuard() {
    }

    public static boolean canStartOperation(int operation) {
        int stage = BackupController.getCurrentStage();
        return stage < 2 || stage > 4;
    }

    public static boolean isRestoreInProgress() {
        return BackupController.getCurrentStage() == 3;
    }
}
