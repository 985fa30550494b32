/*
 * Exposes two static checks backed by one FeatureToggle2 supplier. isDebugFlagEnabled returns its
 * isReady() and isReleaseFlagEnabled returns its isEnabled(). The shared instance is built when
 * the class loads, wrapping a FreerideEngagementFlag through t's methods. Each check calls get()
 * afresh.
 */
package com.bratavio.core;

public final class FeatureFlags4 implements ValueSupplier3 {
   private final ValueSupplier3<FeatureToggle2> provider;
   private static FeatureFlags4 instance;

   public static boolean isDebugFlagEnabled() {
      return ((FeatureToggle2)instance.get()).isReady();
   }

   public static boolean isReleaseFlagEnabled() {
      return ((FeatureToggle2)instance.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (FeatureToggle2)this.provider.get();
   }

   private FeatureFlags4(ValueSupplier3<FeatureToggle2> provider) {
      this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(provider);
   }

   public FeatureFlags4() {
      this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new FreerideEngagementFlag()));
   }

   static {
      instance = new FeatureFlags4();
   }
}
