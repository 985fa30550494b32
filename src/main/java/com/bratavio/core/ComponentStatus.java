package com.bratavio.core;

public final class ComponentStatus {
  @JsonName("componentType")
  private final String componentType;
  @JsonName("status")
  private final boolean status;
  @JsonName("error")
  private final String error;
  @JsonName("timestamp")
  private final String timestamp;

  /**
   * All three strings go through a null check before any field is set. Only status, being
   * primitive, skips the check, so error is required even when status is true.
   */
  public ComponentStatus(String componentType, boolean status, String error, String timestamp) {
    NullChecks.checkParameterNotNull(componentType, "componentType");
    NullChecks.checkParameterNotNull(error, "error");
    NullChecks.checkParameterNotNull(timestamp, "timestamp");
    this.componentType = componentType;
    this.status = status;
    this.error = error;
    this.timestamp = timestamp;
  }
}
