// A stand-in for the hidden platform interface com.android.internal.statusbar.IStatusBarService
// (the system status bar binder), not the real one: only the calls StatusBarService makes.
// asInterface hands back a local IStatusBarService only; there is no proxy to the system here.
package com.android.internal.statusbar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusBarService extends IInterface {
    void expand() throws RemoteException;

    void collapse() throws RemoteException;

    void disable(int what, IBinder token, String pkg) throws RemoteException;

    void removeIcon(String slot) throws RemoteException;

    void setIcon(String slot, String iconPackage, int iconId, int iconLevel) throws RemoteException;

    void setIconVisibility(String slot, boolean visible) throws RemoteException;

    void expandNotificationsPanel() throws RemoteException;

    void collapsePanels() throws RemoteException;

    abstract class Stub extends Binder implements IStatusBarService {
        private static final String DESCRIPTOR = "com.android.internal.statusbar.IStatusBarService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStatusBarService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IStatusBarService ? (IStatusBarService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
