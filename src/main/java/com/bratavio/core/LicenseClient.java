/*
 * Binds synchronously to the Play Store licensing service and exposes its remote interface for
 * license checks. The constructor must run off the main thread: it starts the bind, then blocks on
 * the shared lock until the connection callback stores the binder and calls notifyAll. getService
 * and checkLicense2 read that binder under the same lock and turn a missing or dead connection
 * into a LicensingException. disconnect unbinds and drops the context, after which this instance
 * cannot bind again.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;
import com.bratavio.platform.exceptions.LicensingException;

public class LicenseClient {
    /**
     * Null until the connection callback runs, and null again after a disconnect. Reads and writes
     * are always made while holding lock.
     */
    private ILicensingService service;
    private final Object lock = new Object();
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (LicenseClient.this.lock) {
                LicenseClient.this.service = ILicensingService.Stub.asInterface(iBinder);
                LicenseClient.this.lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (LicenseClient.this.lock) {
                LicenseClient.this.service = null;
                LicenseClient.this.lock.notifyAll();
            }
        }
    };
    private Context context;

    public LicenseClient(Context context) throws LicensingException, InterruptedException {
        boolean bound = true;
        // ServiceConnection callbacks are delivered on the main thread, so blocking that thread in
        // wait would never be released.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            throw new LicensingException("LicensingService cannot be created from main thread");
        }
        this.context = context;
        synchronized (this.lock) {
            // The action is decoded from a Base64 constant, and setPackage below limits the bind
            // to the Play Store package.
            Intent intent = new Intent(new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=", 0)));
            intent.setPackage("com.android.vending");
            // Flag 1 is Context.BIND_AUTO_CREATE.
            if (!context.bindService(intent, this.connection, 1)) {
                bound = false;
            }
            // The lock is held from before bindService until wait releases it, so the callback
            // cannot notify before this thread starts waiting. A disconnect callback also wakes
            // it, leaving service null.
            if (bound) {
                // released by the service connection callback
                this.lock.wait();
            } else {
                throw new LicensingException("Could not connect to licensing service");
            }
        }
    }

    public ILicensingService getService() throws LicensingException {
        synchronized (this.lock) {
            if (this.service != null) {
                ILicensingService iLicensingService = this.service;
                return iLicensingService;
            }
            throw new LicensingException("Not connected to licensing service");
        }
    }

    public void checkLicense2(long nonce, String packageName, ILicenseResultListener listener) throws LicensingException {
        // A dead binder is reported the same way as a missing connection; any other remote failure
        // is wrapped in a LicensingException.
        try {
            getService().checkLicense(nonce, packageName, listener);
        } catch (DeadObjectException ignored) {
            throw new LicensingException("Not connected to licensing service");
        } catch (RemoteException e) {
            throw new LicensingException(e);
        }
    }

    public void disconnect() {
        synchronized (this.lock) {
            // Unbinds only while connected, but clears context either way. A second call therefore
            // finds service null and does nothing more.
            if (this.service != null) {
                this.service = null;
                this.context.unbindService(this.connection);
            }
            this.context = null;
        }
    }
}
