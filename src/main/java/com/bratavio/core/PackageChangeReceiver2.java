/*
 * Turns package added, removed, replaced and changed broadcasts into events posted to
 * BackgroundHandler. Each posted DelayedPackageEvent later calls AppController.dispatch with
 * message 17, its event and a code chosen by the action. onReceive builds a PackageChangeEvent
 * from the intent's data URI and replacing flag, then maps the action string to a small index.
 * That index picks the event type and code. A removal also dispatches a separate StatusResult2
 * update straight away.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

public class PackageChangeReceiver2 extends BroadcastReceiver {

    /**
     * Carries the code and event, so the dispatch happens when the background handler runs it
     * rather than inside onReceive.
     */
    public static final class DelayedPackageEvent implements Runnable {
        private int code;
        private PackageChangeEvent event;

        DelayedPackageEvent(int code, PackageChangeEvent packageChangeEvent) {
            this.code = code;
            this.event = packageChangeEvent;
        }

        @Override
        public void run() {
            AppController.getInstance().dispatch(17, this.event, this.code);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int actionType;
        String packageName;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (intent.getData() != null) {
                // For a package URI the scheme-specific part is the package name, so
                // package:com.example.app gives com.example.app; intents without data are ignored.
                packageName = intent.getData().getEncodedSchemeSpecificPart();
            } else {
                packageName = null;
            }
            if (packageName != null) {
                PackageChangeEvent packageChangeEvent = new PackageChangeEvent(packageName);
                if (extras != null) {
                    // With no extras the replacing flag is never set here; otherwise
                    // EXTRA_REPLACING is read, with false as the fallback.
                    packageChangeEvent.setReplacing(extras.getBoolean("android.intent.extra.REPLACING", false));
                }
                String action = intent.getAction();
                if (action != null) {
                    // The action is first mapped to 0..3, with -1 for any other action, so the
                    // second switch can handle replaced and changed together and ignore the rest.
                    switch (action) {
                        case "android.intent.action.PACKAGE_REPLACED":
                            actionType = 0;
                            break;
                        case "android.intent.action.PACKAGE_CHANGED":
                            actionType = 1;
                            break;
                        case "android.intent.action.PACKAGE_REMOVED":
                            actionType = 2;
                            break;
                        case "android.intent.action.PACKAGE_ADDED":
                            actionType = 3;
                            break;
                        default:
                            actionType = -1;
                            break;
                    }
                    switch (actionType) {
                        case 0:
                        case 1:
                            // Replaced and changed both wrap the event with the changed-component
                            // list, which may be null, and post it with code 50.
                            String[] stringArrayExtra = intent.getStringArrayExtra("android.intent.extra.changed_component_name_list");
                            ExtraStringsContext extraStringsContext = new ExtraStringsContext(packageChangeEvent, stringArrayExtra);
                            BackgroundHandler.getInstance().post(new DelayedPackageEvent(50, extraStringsContext));
                            return;
                        case 2:
                            BackgroundHandler.getInstance().post(new DelayedPackageEvent(25, packageChangeEvent));
                            // Removal posts code 25, then dispatches message 10 with
                            // StatusResult2(4) and argument 56 directly rather than through the
                            // handler.
                            StatusResult2 appInfoUpdateInfo = new StatusResult2(4);
                            AppController.getInstance().dispatch(10, appInfoUpdateInfo, 56);
                            return;
                        case 3:
                            BackgroundHandler.getInstance().post(new DelayedPackageEvent(24, packageChangeEvent));
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }
}
