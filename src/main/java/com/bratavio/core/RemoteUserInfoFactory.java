/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, process id and user id.
 */
package com.bratavio.core;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
