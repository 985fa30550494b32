/*
 * Full-screen portrait activity that stays open only while AntitheftService reports the device as
 * blocked, and closes when a stop action broadcast arrives. onCreate checks the running service,
 * then registers an ActionReceiver for the four AtDeviceBlocker actions that FilterFactory builds,
 * and onDestroy unregisters it. Start, pause and resume broadcasts are delivered too, but only the
 * stop action has an effect.
 */
package com.bratavio.platform.antitheft.ui.overlay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.bratavio.core.AntitheftService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;

public final class ScrAtFullScreenBlock extends Activity {
    public static final FilterFactory companion = new FilterFactory(null);
    private ActionReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AntitheftService service = AntitheftService.Companion.getInstance();
        Boolean blocked = service != null ? Boolean.valueOf(service.isDeviceBlocked()) : null;
        // If the service has no running instance, blocked is null and this check throws, so the
        // screen expects the service to be running before it is launched.
        Intrinsics.checkNotNull(blocked);
        if (!blocked.booleanValue()) {
            finish();
            return;
        }
        this.receiver = new ActionReceiver();
        // From Android 13 (API 33) the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it; older releases take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.receiver, FilterFactory.createFilter(companion), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.receiver, FilterFactory.createFilter(companion));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver stays null when onCreate returned early because the device was not blocked, and
        // this guard skips unregistering a receiver that was never registered.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    private final class ActionReceiver extends BroadcastReceiver {
        public ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Only the stop action closes the screen; the other three actions in the filter arrive
            // here and are dropped.
            if (Intrinsics.areEqual(intent.getAction(), AtDeviceBlocker.Companion.getActionStop())) {
                ScrAtFullScreenBlock.this.finish();
            }
        }
    }

    public static final class FilterFactory {
        private FilterFactory() {
        }

        public FilterFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final IntentFilter buildFilter() {
            IntentFilter filter = new IntentFilter();
            AtDeviceBlocker.Companion actionSender = AtDeviceBlocker.Companion;
            filter.addAction(actionSender.getActionStop());
            filter.addAction(actionSender.getActionStart());
            filter.addAction(actionSender.getActionPause());
            filter.addAction(actionSender.getActionResume());
            return filter;
        }

        public static final IntentFilter createFilter(FilterFactory filterFactory) {
            return filterFactory.buildFilter();
        }
    }
}
