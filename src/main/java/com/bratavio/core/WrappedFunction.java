/*
 * Transformer that holds one object and, on transform, passes it with the given provider to
 * ComponentSupport.access$2700 and returns that result.
 */
package com.bratavio.core;

final class WrappedFunction implements Transformer {

  private final Object value;

  private WrappedFunction(Object obj) {
    value = obj;
  }

  public static Transformer of(Object obj) {
    return new WrappedFunction(obj);
  }

  @Override
  public Object transform(ComponentProvider provider) {
    return ComponentSupport.access$2700(value, provider);
  }
}
