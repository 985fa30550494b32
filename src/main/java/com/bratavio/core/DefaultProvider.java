/*
 * Factory whose get builds a new AdIdSource on each call and caches nothing.
 */
package com.bratavio.core;

public final class DefaultProvider implements InstanceFactory {
  @Override
  public final Object get() {
    return new AdIdSource();
  }
}
