/*
 * Mapper that casts its input to JsScript, registers the stored listener on it under the stored
 * name, and returns that same script.
 */
package com.bratavio.core;

final class BindFunction implements Mapper {
  private final String name;
  private final ActionListener listener;

  @Override
  public final Object map(Object o) {
    String str = name;
    ActionListener actionListener = listener;
    JsScript script = (JsScript) o;
    script.register(str, actionListener);
    return script;
  }

  BindFunction(String str, ActionListener actionListener) {
    this.name = str;
    this.listener = actionListener;
  }
}
