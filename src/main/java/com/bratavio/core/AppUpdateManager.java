/*
 * Contract for in-app updates, built on tasks. startUpdateFlow needs an AppUpdateInfo, so
 * getAppUpdateInfo must have produced one first. A registered listener receives install state
 * changes.
 */
package com.bratavio.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public interface AppUpdateManager {

    @NonNull
    BaseTask3<AppUpdateInfo> getAppUpdateInfo();

    void registerListener(@NonNull InstallStateListener listener);

    @SuppressWarnings("UnusedReturnValue")
    boolean startUpdateFlow(
            @NonNull AppUpdateInfo appUpdateInfo,
            int appUpdateType,
            @NonNull Activity activity,
            int appUpdateRequestCode);

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    BaseTask3<Void> completeUpdate();

}
