/*
 * Exposes a boolean remote flag, read under the measurement package's config namespace, that stays
 * off unless configured.
 */
package com.bratavio.core;

/** Flag that enables FileLock state check before upload */
public final class UploadLockFlag implements FeatureFlags5 {

  /**
   * Built once when the class loads; false is the value used when the flag has no configured
   * setting.
   */
  private static final Flag<Boolean> uploadLockEnabled =
      new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement"))
          .getBoolean("measurement.upload.file_lock_state_check", false);

  @Override
  public final boolean isEnabled() {
    return uploadLockEnabled.get().booleanValue();
  }
}
