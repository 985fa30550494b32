/*
 * Pairs the package name, pid and uid held in ItemKey with a platform
 * MediaSessionManager.RemoteUserInfo. One constructor builds that object from the three values;
 * the other takes one in and unpacks the same three values from it.
 */
package com.bratavio.core;

import android.media.session.MediaSessionManager;

final class SessionControllerImplApi28 extends ItemKey {
  final MediaSessionManager.RemoteUserInfo remoteUserInfo;

  SessionControllerImplApi28(String packageName, int pid, int uid) {
    super(packageName, pid, uid);
    NoOpHolder.noOp();
    remoteUserInfo = RemoteUserInfoFactory.newRemoteUserInfo(packageName, pid, uid);
  }

  SessionControllerImplApi28(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    super(
        remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
    this.remoteUserInfo = remoteUserInfo;
  }
}
