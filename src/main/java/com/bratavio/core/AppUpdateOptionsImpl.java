/*
 * Immutable pair of an update type and an asset-pack-deletion flag, with equality, hashing and
 * text built from both fields. equals accepts any AppUpdateOptions and reads its getters, so it
 * can match another implementation that holds the same values.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
/** Default implementation for {@link AppUpdateOptions}. */
final class AppUpdateOptionsImpl extends AppUpdateOptions {

  private final int appUpdateType;
  private final boolean allowAssetPackDeletion;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppUpdateOptions) {
      AppUpdateOptions that = (AppUpdateOptions) o;
      return (this.appUpdateType == that.getAppUpdateType())
          && (this.allowAssetPackDeletion == that.isAllowAssetPackDeletion());
    }
    return false;
  }

  /**
   * The DefaultConstructorMarker argument is never read. The constructor is package-private, so
   * instances are only created inside this package.
   */
  AppUpdateOptionsImpl(
      int appUpdateType, boolean allowAssetPackDeletion, DefaultConstructorMarker constructorMarker) {
    this.appUpdateType = appUpdateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  /**
   * Applies a multiply-then-xor step with 1000003 for each field, and int overflow simply wraps.
   * The flag contributes 1231 or 1237, the same values Boolean.hashCode uses.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appUpdateType;
    h$ *= 1000003;
    h$ ^= allowAssetPackDeletion ? 1231 : 1237;
    return h$;
  }

  @Override
  public final boolean isAllowAssetPackDeletion() {
    return allowAssetPackDeletion;
  }

  @Override
  public final int getAppUpdateType() {
    return appUpdateType;
  }

  /**
   * For example, type 1 with deletion allowed yields "AppUpdateOptions{appUpdateType=1,
   * allowAssetPackDeletion=true}".
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("AppUpdateOptions{");
    sb.append("appUpdateType=").append(appUpdateType);
    sb.append(", ");
    sb.append("allowAssetPackDeletion=").append(allowAssetPackDeletion);
    sb.append("}");
    return sb.toString();
  }
}
