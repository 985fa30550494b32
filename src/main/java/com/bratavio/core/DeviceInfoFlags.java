/*
 * Declares one Long Flag3, created from a string key with default 300000L.
 */
package com.bratavio.core;

public final class DeviceInfoFlags
{
  public static final Flag3<Long> DEVICE_INFO_CACHING_EXPIRY_MS = Flag3.create("gads:device_info_caching_expiry_ms:expiry", 300000L);
}
