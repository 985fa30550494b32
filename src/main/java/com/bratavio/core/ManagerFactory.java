/*
 * Static entry point that returns the Manager held by the ManagerComponent instance for a Context.
 */
package com.bratavio.core;

import android.content.Context;

public class ManagerFactory {

    public static Manager getManager(Context context) {
        return ManagerComponent.getInstance(context).getManager();
    }

    public ManagerFactory() {
    }
}
