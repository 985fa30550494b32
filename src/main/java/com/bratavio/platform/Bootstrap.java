package com.bratavio.platform;

import com.bratavio.core.AppController;
import com.bratavio.core.ReceiverRegistrar;

/**
 * The first-run start of the legacy splash (ScrInitialization): the service modules and receivers,
 * then the modules the licence state allows.
 */
public final class Bootstrap {
    /** The modules were made by initialize (a first load: Main's start had none to start). */
    private static boolean madeHere;

    private Bootstrap() {
    }

    /** Makes the service modules and their manager and registers the receivers (once a process). */
    public static void initialize() {
        madeHere = AppController.getInstance().getServiceManager() == null;
        ReceiverRegistrar.register();
    }

    /** Starts the modules the licence state allows, unless Main's start already started them. */
    public static void startServices() {
        if (madeHere) {
            madeHere = false;
            AppController.getInstance().getServiceManager().onStart();
        }
    }
}
