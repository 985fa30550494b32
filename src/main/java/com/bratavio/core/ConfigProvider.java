/*
 * Factory whose get() builds a new SessionData each time from the value the wrapped
 * ListenerBroadcaster provider returns at that moment.
 */
package com.bratavio.core;

public final class ConfigProvider
  implements Factory
{
  public ConfigProvider(Provider3<ListenerBroadcaster> paramProvider3)
  {
    delegate = paramProvider3;
  }

  @Override
  public final Object get()
  {
    return new SessionData(delegate.get());
  }

  private final Provider3<ListenerBroadcaster> delegate;
}
