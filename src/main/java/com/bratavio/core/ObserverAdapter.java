/*
 * Mapper that casts its input to AdWebView, registers it as the target executor's result handler,
 * and returns the same object; other input types throw ClassCastException.
 */
package com.bratavio.core;

final class ObserverAdapter implements Mapper {
  private final NativeJsExecutor target;
  ObserverAdapter(NativeJsExecutor target) {
    this.target = target;
  }
  @Override
  public final Object map(Object o) {
    NativeJsExecutor target = this.target;
    AdWebView adWebView = (AdWebView)o;
    target.registerResultHandler(adWebView);
    return adWebView;
  }
}
