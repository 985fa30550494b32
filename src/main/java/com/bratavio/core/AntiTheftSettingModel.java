/*
 * Immutable value holding two anti-theft flags, with equality, hashing and text output all derived
 * from both flags.
 */
package com.bratavio.core;

public final class AntiTheftSettingModel {

  private final boolean antiTheftEnabled;

  private final boolean blockOnAirplaneMode;

  public AntiTheftSettingModel(
      boolean isAntiTheftEnable,
      boolean isBlockOnAirplaneMode) {
    this.antiTheftEnabled = isAntiTheftEnable;
    this.blockOnAirplaneMode = isBlockOnAirplaneMode;
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal exactly when both flags match, which keeps equals consistent with
    // hashCode below.
    if (this == o) return true;
    if (!(o instanceof AntiTheftSettingModel)) return false;
    AntiTheftSettingModel other = (AntiTheftSettingModel) o;
    if (this.isAntiTheftEnabled() != other.isAntiTheftEnabled())
        return false;
    if (this.isBlockOnAirplaneMode() != other.isBlockOnAirplaneMode())
        return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: (true, false) gives 31*1+0 = 31, (false, true) gives 1 and (true, true) gives 32,
    // so swapped flags hash differently.
    int result = 0;
    result = 31 * result + (this.isAntiTheftEnabled() ? 1 : 0);
    return 31 * result + (this.isBlockOnAirplaneMode() ? 1 : 0);
  }

  public final boolean isAntiTheftEnabled() {
    return antiTheftEnabled;
  }

  public final boolean isBlockOnAirplaneMode() {
    return blockOnAirplaneMode;
  }

  @Override
  public String toString() {
    return "AntiTheftSettingModel(isAntiTheftEnable=" + this.antiTheftEnabled
        + ", isBlockOnAirplaneMode=" + this.blockOnAirplaneMode + ")";
  }
}
