// Stand-in for the licensing service's (LVL) result listener, not the real library: the licensing
// service is not served here. Only the members the app calls are present.
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IInterface;
import android.os.IBinder;
import android.os.RemoteException;

/** Receives the answer of a licence check. */
public interface ILicenseResultListener extends IInterface {

    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;

    /** Local base class for listeners. */
    abstract class Stub extends Binder implements ILicenseResultListener {
        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
