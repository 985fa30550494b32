/*
 * Answers two static feature checks from a single shared instance. That instance reads its
 * FeatureConfig through a wrapped ValueSupplier built from a FeatureConfigSource.
 */
package com.bratavio.core;

public final class FlagProvider2 implements ValueSupplier {
   /**
    * Created eagerly when the class loads, and used by both static checks.
    */
   private static FlagProvider2 instance = new FlagProvider2();
   private final ValueSupplier<FeatureConfig> provider;

   private FlagProvider2(ValueSupplier<FeatureConfig> source) {
      this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(source);
   }

   public FlagProvider2() {
      this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new FeatureConfigSource()));
   }

   public static boolean isFeatureOn() {
      return ((FeatureConfig) instance.get()).isFeatureOn();
   }

   public static boolean isBetaOn() {
      return ((FeatureConfig) instance.get()).isBetaOn();
   }

   @Override
   public final Object get() {
      // Each call delegates to the wrapped supplier, and the cast throws ClassCastException if the
      // supplier yields anything else.
      return (FeatureConfig)this.provider.get();
   }
}
