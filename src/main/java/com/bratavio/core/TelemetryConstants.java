/*
 * Holds one NamedVersion, CLIENT_TELEMETRY built with the number 1, and an array whose only entry
 * is that same instance.
 */
package com.bratavio.core;

public final class TelemetryConstants {
   public static final NamedVersion CLIENT_TELEMETRY;
   public static final NamedVersion[] CLIENT_TELEMETRY_VALUES;

   static {
      CLIENT_TELEMETRY = new NamedVersion("CLIENT_TELEMETRY", 1L);
      CLIENT_TELEMETRY_VALUES = new NamedVersion[]{CLIENT_TELEMETRY};
   }
}
