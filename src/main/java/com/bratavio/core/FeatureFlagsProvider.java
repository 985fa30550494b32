/*
 * Process-wide supplier of FeatureFlags9. A static instance is built at class load around a
 * DefaultFeatureFlags passed through helper calls. isEnabled reads the flag from whatever get
 * returns.
 */
package com.bratavio.core;

public final class FeatureFlagsProvider implements ValueSupplier3 {
  private final ValueSupplier3<FeatureFlags9> provider;

  private static FeatureFlagsProvider INSTANCE;

  public static boolean isEnabled(){
    // Depends on the static initializer having set INSTANCE.
    return ((FeatureFlags9) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return (FeatureFlags9) this.provider.get();
  }

  public FeatureFlagsProvider() {
    this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new DefaultFeatureFlags()));
  }

  static {
    INSTANCE = new FeatureFlagsProvider();
  }

  private FeatureFlagsProvider(ValueSupplier3<FeatureFlags9> provider) {
    this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(provider);
  }
}
