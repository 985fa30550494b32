/*
 * Forwards video end, pause and play callbacks to a remote controller that is reached through the
 * native ad data's video controller. Each callback fetches the controller anew via zzo and does
 * nothing if either object is missing. A RemoteException from the forwarded call is logged, not
 * thrown.
 */
package com.bratavio.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzacm;

public final class VideoEventListener extends ListenerEvents.Stub {
    private final NativeAdData2 videoHolder;

    /**
     * Returns null both when there is no video controller and when zzo throws RemoteException, so
     * callers treat the two cases alike.
     */
    private static zzacm getVideoController(NativeAdData2 videoHolder) {
        zzacj videoController = videoHolder.getVideoController();
        if (videoController == null) {
            return null;
        }
        try {
            return videoController.zzo();
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public final void onVideoEnd2() {
        zzacm remoteController = getVideoController(this.videoHolder);
        if (remoteController == null) {
            return;
        }
        try {
            // onVideoEnd2 forwards to zze, onVideoPause to zzg and onVideoPlay to zzh.
            remoteController.zze();
        } catch (RemoteException e) {
            Logger6.warn("Unable to call onVideoEnd()", e);
        }
    }

    @Override
    public final void onVideoPause() {
        zzacm remoteController = getVideoController(this.videoHolder);
        if (remoteController == null) {
            return;
        }
        try {
            remoteController.zzg();
        } catch (RemoteException e) {
            Logger6.warn("Unable to call onVideoEnd()", e);
        }
    }

    @Override
    public final void onVideoPlay() {
        zzacm remoteController = getVideoController(this.videoHolder);
        if (remoteController == null) {
            return;
        }
        try {
            remoteController.zzh();
        } catch (RemoteException e) {
            Logger6.warn("Unable to call onVideoEnd()", e);
        }
    }

    public VideoEventListener(NativeAdData2 videoHolder) {
        this.videoHolder = videoHolder;
    }
}
