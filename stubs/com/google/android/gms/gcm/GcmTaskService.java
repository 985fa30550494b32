// A stand-in for com.google.android.gms.gcm.GcmTaskService (play-services-gcm is not served);
// not the real library. Only the members the app calls. No GCM network manager exists here, so
// nothing schedules these tasks; the app's job-scheduler services do the work instead.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
