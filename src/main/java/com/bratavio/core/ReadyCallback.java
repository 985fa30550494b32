/*
 * Callback interface with one method, onReady, taking no arguments and returning nothing.
 */
package com.bratavio.core;

public interface ReadyCallback {
  void onReady();
}
