/*
 * Connects to an Android bound service, found either by explicit component or by package plus
 * action, and exposes it through the client interface. The bind state, binder and session id are
 * handled on the handler's thread: connect, disconnect and the status checks assert this, and the
 * ServiceConnection callbacks post their updates there. ijiijjliiiliijiil starts the bind, the
 * binder arrives later through onServiceConnected, and ljljljililiililii unbinds.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class NonGmsServiceBrokerClient implements com.google.android.gms.common.api.ijijijljiijijliil.ijiijjliiiliijiil, ServiceConnection {
    private static final String TAG = "l92";
    private String action;
    private boolean bound;
    private ComponentName componentName;
    private ConnectionListener connectionListener;
    private String extraSessionId;
    private ServiceConnectionCallbacks connectionCallbacks = null;
    private String sessionId = null;
    private Handler handler = null;
    private String packageName = null;
    private Context context = null;
    private IBinder binder = null;

    /**
     * Throws IllegalStateException unless called on the handler's looper thread, so handler must
     * be set before any guarded method runs.
     */
    private final void assertOnHandlerThread() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
    }

    @Override
    public final void ijiijjliiiliijiil(com.google.android.gms.common.internal.ijijijljiijijliil.iillliljiijijljji callbacks) {
        assertOnHandlerThread();
        String.valueOf(this.binder);
        if (ijijijljiijijliil()) {
            try {
                jijii1lllijlijl11("connect() called when already connected");
            } catch (Exception e) {
                // a failed disconnect does not stop the new bind
            }
        }
        boolean bindResult;
        try {
            Intent intent = new Intent();
            // An explicit component takes precedence; otherwise the package and action select the
            // service.
            ComponentName target = this.componentName;
            if (target != null) {
                intent.setComponent(target);
            } else {
                intent.setPackage(this.packageName).setAction(this.action);
            }
            // bound records whether bindService accepted the request; the flags come from
            // jjiiijliillliliil.ijijijljiijijliil().
            bindResult = this.bound = this.context.bindService(intent, this,
                    com.google.android.gms.common.internal.jjiiijliillliliil.ijijijljiijijliil());
        } catch (SecurityException e) {
            // Clears the state before rethrowing, so a refused bind leaves the client
            // disconnected.
            this.bound = false;
            this.binder = null;
            throw e;
        }
        // A false result is reported to connectionListener as ApiResult(16) instead of being
        // thrown.
        if (!bindResult) {
            this.binder = null;
            this.connectionListener.onConnectionFailed(new ApiResult(16));
        }
        String.valueOf(this.binder);
    }

    /**
     * Stores the message as the session id, which jjiill1l1ji1liii1 returns, and then unbinds.
     */
    @Override
    public final void jijii1lllijlijl11(String message) {
        assertOnHandlerThread();
        this.sessionId = message;
        ljljljililiililii();
    }

    /**
     * Prefers the configured package name and falls back to the component's package, so a
     * component must be set when no package is.
     */
    @Override
    public final String jijijijijijijilil() {
        String name = this.packageName;
        if (name != null) {
            return name;
        }
        Preconditions3.checkNotNull(this.componentName);
        return this.componentName.getPackageName();
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that isn't registered.
     * Swallowing it lets this run when never bound, and the state is cleared either way.
     */
    @Override
    public final void ljljljililiililii() {
        assertOnHandlerThread();
        String.valueOf(this.binder);
        try {
            this.context.unbindService(this);
        } catch (IllegalArgumentException unused) {
        }
        this.bound = false;
        this.binder = null;
    }

    @Override
    public final boolean iiiliijjjiiijljij() {
        return false;
    }

    @Override
    public final void iillliljiijijljji(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
    }

    /**
     * Connected means a binder is held, which is not the same as bound. onServiceConnected resets
     * bound to false, so jiijijliillliliil is true only between an accepted bind and the arrival
     * of the connection.
     */
    @Override
    public final boolean ijijijljiijijliil() {
        assertOnHandlerThread();
        return this.binder != null;
    }

    @Override
    public final boolean jiijijliillliliil() {
        assertOnHandlerThread();
        return this.bound;
    }

    @Override
    public final String jjiill1l1ji1liii1() {
        return this.sessionId;
    }

    @Override
    public final Set<Scope> jjiillljjliiiiiji() {
        return Collections.emptySet();
    }

    @Override
    public final void jjliiiijiijjjjiil(IAccountAccessor iAccountAccessor, Set<Scope> set) {
    }

    public final void setExtraSessionId(String extraSessionId) {
        this.extraSessionId = extraSessionId;
    }

    @Override
    public final NamedVersion[] l1ji1lilijlij1jji() {
        return new NamedVersion[0];
    }

    @Override
    public final boolean liijijiljljljilij() {
        return false;
    }

    @Override
    public final void lijlij1lijlijll1j(com.google.android.gms.common.internal.ijijijljiijijliil.iiiliijjjiiijljij callbacks) {
    }

    @Override
    public final int lijlijlliijijilij() {
        return 0;
    }

    @Override
    public final boolean liliilijijijijljl() {
        return false;
    }

    @Override
    public final Intent llijlijlli1iljjij() {
        return new Intent();
    }

    /**
     * ServiceConnection callbacks arrive on the main thread, so the update is posted to the
     * handler. It stores the binder and passes an empty Bundle to onConnected.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.handler.post(() -> {
            this.bound = false;
            this.binder = service;
            String.valueOf(service);
            this.connectionCallbacks.onConnected(new Bundle());
        });
    }

    /**
     * Also posted to the handler; it drops the binder and passes 1 to onConnectionSuspended.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.handler.post(() -> {
            this.bound = false;
            this.binder = null;
            this.connectionCallbacks.onConnectionSuspended(1);
        });
    }
}
