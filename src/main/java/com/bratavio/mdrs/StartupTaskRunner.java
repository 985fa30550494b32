package com.bratavio.mdrs;

/** The checks the phone dashboard runs at its start: the pending permission check. */
public final class StartupTaskRunner {
    private StartupTaskRunner() {
    }

    public static void runStartupTasks() {
        if (PermissionChecker.needsPermissionCheck()) {
            PermissionChecker.setChecking(false);
            PermissionChecker.runPermissionCheck();
        }
    }
}
