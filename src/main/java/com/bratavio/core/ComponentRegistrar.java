/*
 * Each register method wraps the given context in a fresh hook of its own kind and hands it to
 * notifyListeners, inherited from ListenerRegistry2, for the LifecycleHook holders set up in the
 * constructor.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.Set;

public final class ComponentRegistrar extends ListenerRegistry2<LifecycleHook> {
  public ComponentRegistrar(Set<ListenerHolder<LifecycleHook >> components) {
    super(components);
  }

  public final void registerPrimaryComponent(Context context) {
    notifyListeners(new PrimaryLifecycleHook(context));
  }

  public final void registerSecondaryComponent(Context context) {
    notifyListeners(new SecondaryLifecycleHook(context));
  }

  public final void registerTertiaryComponent(Context context) {
    notifyListeners(new ContextConsumer(context));
  }
}
