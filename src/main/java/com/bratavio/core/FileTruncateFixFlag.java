/*
 * Exposes one boolean measurement flag through isEnabled, which reads the flag's current value and
 * falls back to false when it is unset.
 */
package com.bratavio.core;

public final class FileTruncateFixFlag implements Toggleable {
   /**
    * Built once, when the class loads, from the flag authority of the measurement package.
    */
   private static final Flag<Boolean> FILE_TRUNCATE_FIX_FLAG = (new FlagBuilder(FlagUris.getAuthority("com.google.android.gms.measurement"))).getBoolean("measurement.upload.file_truncate_fix", false);

   @Override
   public final boolean isEnabled() {
      return FILE_TRUNCATE_FIX_FLAG.get().booleanValue();
   }
}
