/*
 * Result callback that ignores successes and sends any failure to the app controller's error
 * reporter, labelled with a fixed tag string.
 */
package com.bratavio.core;

final class ActiveViewCallback implements ResultCallback<Object> {
  final String tag;

  ActiveViewCallback(String tag) {
    this.tag = "ActiveViewListener.callActiveViewJs";
  }

  @Override
  public final void onSuccess(Object obj) {}

  @Override
  public final void onFailure(Throwable th) {
    AppController.getInstance().reportError(th, this.tag);
  }
}
