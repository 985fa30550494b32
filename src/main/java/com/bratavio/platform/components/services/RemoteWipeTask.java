package com.bratavio.platform.components.services;

import android.app.Service;

/** Runs a remote wipe off the main thread, answers its sender, then stops the service. */
class RemoteWipeTask extends Thread {
    private final Service service;
    private final String address;
    private final String name;

    RemoteWipeTask(Service service, String address, String name) {
        super("RemoteWipeTask");
        this.service = service;
        this.address = address;
        this.name = name;
    }

    @Override
    public void run() {
        RemoteDataWipeService.reportWipe(address, name);
        service.stopSelf();
    }
}
