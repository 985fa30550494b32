/*
 * Reports an outcome: a scheme name with its work config, or a failure reason.
 */
package com.bratavio.core;

public interface ResultListener8 {

  public void onSuccess(String schemeName, WorkConfig workConfig);

  public void onFailure(String reason);
}
