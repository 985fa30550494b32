package com.bratavio.mdrs;

import com.bratavio.core.AppController;

/** Whether the app's core is set up: the application has handed AppController its context. */
public final class SdkState {
    private SdkState() {
    }

    public static boolean isInitialized() {
        return AppController.getAppContext() != null;
    }
}
