/*
 * Serves remote-config values through static getters. Each getter fetches a RemoteConfigSnapshot
 * from one shared instance and reads a single field. get delegates to a provider built from a
 * RemoteConfigSnapshotImpl wrapped in a supplier.
 */
package com.bratavio.core;

public final class RemoteConfigValues implements ValueSupplier3 {

  private final ValueSupplier3<RemoteConfigSnapshot> provider;

  private static RemoteConfigValues instance = new RemoteConfigValues();

  private RemoteConfigValues(ValueSupplier3<RemoteConfigSnapshot> valueSupplier) {
    provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(valueSupplier);
  }

  public RemoteConfigValues() {
    this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new RemoteConfigSnapshotImpl()));
  }

  /**
   * Each getter calls get again, so which snapshot it reads depends on the provider, not on any
   * cache in this class.
   */
  public static long getLongFlag() {
    return ((RemoteConfigSnapshot) instance.get()).getLongValue();
  }

  public static double getDoubleFlag() {
    return ((RemoteConfigSnapshot) instance.get()).getDoubleValue();
  }

  public static String getStringFlag() {
    return ((RemoteConfigSnapshot) instance.get()).getStringValue();
  }

  public static boolean getBooleanFlag() {
    return ((RemoteConfigSnapshot) instance.get()).getBooleanValue();
  }

  public static long getLongParameter() {
    return ((RemoteConfigSnapshot) instance.get()).getLongParameterValue();
  }

  @Override
  public final Object get() {
    return (RemoteConfigSnapshot) provider.get();
  }
}
