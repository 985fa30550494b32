// Stand-in for the licensing service (LVL, ILicensingService), not the real library: the licensing
// service is not served here. It ALWAYS refuses: every check is answered with a refusal
// code and no signed data or signature, so no licence can be granted through it.
package com.android.vending.licensing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The licence check service. */
public interface ILicensingService extends IInterface {

    /** Response code of the stand-in's answer: a refusal that carries no signed data. */
    int REFUSED = 3;

    void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException;

    /** Gives the refusing stand-in for any binder. */
    abstract class Stub {
        private Stub() {
        }

        public static ILicensingService asInterface(IBinder binder) {
            return new Refusing();
        }
    }

    /** Answers every check with REFUSED. */
    final class Refusing implements ILicensingService {
        // Like the service's one-way call, the answer comes on another thread, after the call returns.
        @Override
        public void checkLicense(long nonce, String packageName, final ILicenseResultListener listener) throws RemoteException {
            if (listener != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.verifyLicense(REFUSED, null, null);
                        } catch (RemoteException e) {
                            // the caller is gone: nobody to answer
                        }
                    }
                }).start();
            }
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
