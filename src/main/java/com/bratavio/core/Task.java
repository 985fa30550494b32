/*
 * Callback with a single no-argument, void method, run().
 */
package com.bratavio.core;

public interface Task {
  void run();
}
