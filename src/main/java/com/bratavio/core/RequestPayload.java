/*
 * Gson model for a request carrying token, status, extras and action strings; only token, extras
 * and action have getters.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public class RequestPayload {

  @SerializedName("requestToken")
  private String requestToken;
  @SerializedName("requestStatus")
  private String requestStatus;
  @SerializedName("extras")
  private String extras;
  @SerializedName("action")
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
