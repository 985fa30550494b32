/*
 * Mutable settings holder with public fields and no initialisers, so unset fields stay at Java's
 * null, zero and false. toString prints every field in declaration order.
 */
package com.bratavio.core;

public class CloudConfig {
  public String serverUrl;
  public String licenseKey;
  public String encKey;
  public String productKey;
  public String deviceId;

  public int maxRetryAttempts;
  public int httpReadTimeout;
  public int httpConnectTimeout;
  public  boolean logEnabled;


  @Override
  public String toString() {
    // Null strings print as null inside the quotes, and the logEnabled field is printed under the
    // label isLogEnabled.
    return "CloudConfig{" +
      "serverUrl='" + serverUrl + '\'' +
      ", licenseKey='" + licenseKey + '\'' +
      ", encKey='" + encKey + '\'' +
      ", productKey='" + productKey + '\'' +
      ", deviceId='" + deviceId + '\'' +
      ", maxRetryAttempts=" + maxRetryAttempts +
      ", httpReadTimeout=" + httpReadTimeout +
      ", httpConnectTimeout=" + httpConnectTimeout +
      ", isLogEnabled=" + logEnabled +

      '}';
  }
}
