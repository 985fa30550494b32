/*
 * ServiceState whose isReady() is always true. isRunning() reads the boolean flag
 * measurement.ga.ga_app_id, which defaults to false and is defined once at class load.
 */
package com.bratavio.core;

public final class MeasurementFlags2 implements ServiceState {
   private static final Flag<Boolean> gaAppIdFlag = (new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement"))).getBoolean("measurement.ga.ga_app_id", false);

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final boolean isRunning() {
      return gaAppIdFlag.getValue().booleanValue();
   }
}
