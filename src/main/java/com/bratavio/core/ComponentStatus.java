/*
 * Immutable Gson model reporting one component's boolean status together with an error text and a
 * timestamp string.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ComponentStatus {
  @SerializedName("componentType")
  private final String componentType;
  @SerializedName("status")
  private final boolean status;
  @SerializedName("error")
  private final String error;
  @SerializedName("timestamp")
  private final String timestamp;

  /**
   * Kotlin null checks throw here if componentType, error or timestamp is null; only status, being
   * a primitive, needs no check.
   */
  public ComponentStatus(String componentType, boolean status, String error, String timestamp) {
    Intrinsics.checkNotNullParameter(componentType, "componentType");
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    this.componentType = componentType;
    this.status = status;
    this.error = error;
    this.timestamp = timestamp;
  }
}
