/*
 * Identifies a media-session controller by package name, pid and uid, holding them in an impl
 * object chosen by SDK level. equals and hashCode both delegate to impl, so two infos match
 * exactly when their impls do.
 */
package com.bratavio.core;

import android.media.session.MediaSessionManager;
import android.os.Build;

public final class SessionControllerInfo {
    public static final String LEGACY_CONTROLLER = "android.media.session.MediaController";
    Marker impl;

    public SessionControllerInfo(String packageName, int pid, int uid) {
        // API 28+ backs the info with the framework RemoteUserInfo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new SessionControllerImplApi28(packageName, pid, uid);
        }
        else {
            // Below API 28 the same three values go into an ItemKey instead.
            impl = new ItemKey(packageName, pid, uid);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionControllerInfo)) {
            return false;
        }
        return impl.equals(((SessionControllerInfo) o).impl);
    }

    public SessionControllerInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        // This constructor always builds the API 28 implementation, whatever SDK is running.
        impl = new SessionControllerImplApi28(remoteUserInfo);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
