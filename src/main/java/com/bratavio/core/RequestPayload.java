package com.bratavio.core;

public class RequestPayload {

  @JsonName("requestToken")
  private String requestToken;
  @JsonName("requestStatus")
  private String requestStatus;
  @JsonName("extras")
  private String extras;
  @JsonName("action")
  private String action;

  public String getRequestToken() {
    return requestToken;
  }

  public String getAction() {
    return action;
  }

  public String getExtras() {
    return extras;
  }

}
