/*
 * Relays each ad result to a local listener and, when present, to a remote listener through two
 * remote calls. A RemoteException from either call is logged and goes no further, so it does not
 * stop the other call or reach the caller.
 */
package com.bratavio.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;

final class ForwardingAdListener
  implements ImpressionCallback
{
  private final AdLoadListener listener;
  private final zzane remoteListener;
  
  ForwardingAdListener(AdLoadListener listener, zzane listener2)
  {
    this.listener = listener;
    remoteListener = listener2;
  }
  
  @Override
  public final void onResult(com.google.android.gms.internal.ads.wm paramResult)
  {
    AdLoadListener localAdLoadListener = listener;
    zzane localRemoteListener = remoteListener;
    // The local listener is called first and outside any try, so an exception it throws ends
    // onResult before either remote call.
    localAdLoadListener.onAdResult(paramResult);
    if (localRemoteListener != null) {
      try
      {
        localRemoteListener.zzg(paramResult);
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.logError("#007 Could not call remote method.", localRemoteException);
      }
    }
    if (localRemoteListener != null) {
      try
      {
        // This runs even when the first remote call failed, since each call has its own try block.
        localRemoteListener.zzf(paramResult.ijijijljiijijliil);
        return;
      }
      catch (RemoteException localRemoteException)
      {
        Logger3.logError("#007 Could not call remote method.", localRemoteException);
        return;
      }
    }
  }
}
