/*
 * Holds client and device details as public fields, all starting unset (null, or -1 for
 * versionCode) except uuid, which the constructor fills with a fresh random token.
 */
package com.bratavio.core;

public class ClientInfo2 {
   public String uuid;
   public String appName;
   public String packageName;
   public String version;
   public short versionCode;
   public String deviceModel;
   public String osVersion;

   public ClientInfo2() {
      this.uuid = null;
      this.appName = null;
      this.packageName = null;
      this.version = null;
      this.versionCode = -1;
      this.deviceModel = null;
      this.osVersion = null;
      this.uuid = (new CryptoHelper()).generateRandomToken();
   }
}
