/*
 * Converts an AdRequest error code and reports it to the owner's listener through zzg. A
 * RemoteException from that call is logged and swallowed, not rethrown.
 */
package com.bratavio.core;

import android.os.RemoteException;

import com.google.ads.AdRequest;

final class RemoteCallTask implements Runnable {
    final AdListenerOwner owner;
    final AdRequest.ErrorCode errorCode;

    public final void run() {
        try {
            // The listener is read from the owner when the task runs, not when it is constructed.
            this.owner.listener.zzg(AdRequestConverter.toAdErrorCode(this.errorCode));
        } catch (RemoteException e) {
            Logger6.logError("#007 Could not call remote method.", e);
        }
    }

    RemoteCallTask(AdListenerOwner owner, AdRequest.ErrorCode errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }
}
