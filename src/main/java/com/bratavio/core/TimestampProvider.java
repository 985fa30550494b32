/*
 * Declares four getters that each return a long, with no units or relation among them fixed by the
 * interface.
 */
package com.bratavio.core;

public abstract interface TimestampProvider
{
  public abstract long getDuration();

  public abstract long getElapsedTime();

  public abstract long getLastUpdated();

  public abstract long getTimestamp();
}
