/*
 * On service connection, stores the interface obtained from the binder in the owner's service
 * state, marks it connected and clears its bound flag. It then runs each queued task in list order
 * and empties the queue, so the list is not changed while it is being iterated.
 */
package com.bratavio.core;

import android.os.IBinder;

import com.google.android.play.core.appupdate.internal.zze;

import java.util.List;

final class PendingTaskFlusher extends BaseTaskRunnable {
    final ServiceOwner owner;
    final IBinder binder;

    PendingTaskFlusher(ServiceOwner owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceBinder.attachInterface(this.owner.serviceState, zze.zzb(this.binder));
        ServiceBinder.markConnected(this.owner.serviceState);
        ServiceBinder.setBound(this.owner.serviceState, false);
        for (Runnable task : (List<Runnable>) ServiceBinder.getPendingTasks(this.owner.serviceState)) {
            task.run();
        }
        ServiceBinder.getPendingTasks(this.owner.serviceState).clear();
    }
}
