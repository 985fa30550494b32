/*
 * A work-constraint controller that gets network status from the shared ServiceContainer network
 * store. It applies only to work specs that require an unmetered network.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public class NetworkUnmeteredController extends WorkConstraintController<NetworkStatus> {
    @Override
    boolean hasUnmeteredNetwork(WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED is only known from API 30 on
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    public NetworkUnmeteredController(Context context, ExecutorProvider4 executorProvider4) {
        super(ServiceContainer.getInstance(context, executorProvider4).getNetworkStore());
    }

    @Override
    boolean isConstraintMet(NetworkStatus networkStatus) {
        return !networkStatus.isConnected() || networkStatus.isMetered();
    }
}
