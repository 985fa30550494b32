package com.bratavio.core;

import androidx.annotation.RecentlyNonNull;

/** Callbacks with empty default implementations; subclasses override only what they need. */
public abstract class DefaultCallbacks {
  /**
   * Every hook is a no-op, so a subclass that overrides none still compiles and ignores all
   * events.
   */
  public void onStart() {}

  public void onStop() {}

  public void onError(@RecentlyNonNull AdErrorInfo adError) {}

  public void onComplete() {}
}
