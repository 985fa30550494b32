package com.bratavio.core;

/** Forwarding provider backed by a default instance. */
public class DefaultFactoryHolder extends ForwardingProvider {

  public DefaultFactoryHolder() {
    // Each instance forwards to a new ConfigSnapshot created at construction.
    super(createFactory());
  }

  /** Returns the instance to which this class forwards calls. */
  protected static NotificationItem createFactory() {
    return new ConfigSnapshot();
  }
}
