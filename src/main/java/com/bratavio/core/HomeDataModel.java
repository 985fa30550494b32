/*
 * Immutable value object holding an int image, title, subtitle and main-button text, plus a
 * DeviceScore. The constructor rejects null for every reference field, so equals, hashCode and
 * toString can use those fields directly without null checks.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDataModel {
  private final int image;
  private final String title;
  private final String subTitle;
  private final String mainButton;
  private final DeviceScore deviceScore;

  public HomeDataModel(int image, String title, String subTitle, String mainButton,
      DeviceScore deviceScore) {
    // Each check throws before any field is assigned, so a null can never reach hashCode, which
    // calls hashCode on the fields directly.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subTitle, "subTitle");
    Intrinsics.checkNotNullParameter(mainButton, "mainButton");
    Intrinsics.checkNotNullParameter(deviceScore, "deviceScore");
    this.image = image;
    this.title = title;
    this.subTitle = subTitle;
    this.mainButton = mainButton;
    this.deviceScore = deviceScore;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeDataModel)) return false;

    HomeDataModel that = (HomeDataModel) o;

    // Fields are compared in the same order that hashCode combines them. areEqual treats two nulls
    // as equal and otherwise delegates to equals.
    if (image != that.image) return false;
    if (!Intrinsics.areEqual(title, that.title)) return false;
    if (!Intrinsics.areEqual(subTitle, that.subTitle)) return false;
    if (!Intrinsics.areEqual(mainButton, that.mainButton)) return false;
    return Intrinsics.areEqual(deviceScore, that.deviceScore);
  }

  @Override
  public int hashCode() {
    // This is a 31-multiplier fold. For example, image 5 gives 5, then 155 plus the title hash,
    // and so on for each field. Overflow wraps silently.
    int result = image;
    result = 31 * result + title.hashCode();
    result = 31 * result + subTitle.hashCode();
    result = 31 * result + mainButton.hashCode();
    result = 31 * result + deviceScore.hashCode();
    return result;
  }

  public final String getTitle() {
    return title;
  }

  public final String getMainButton() {
    return mainButton;
  }

  public final DeviceScore getDeviceScore() {
    return deviceScore;
  }

  public final int getImage() {
    return image;
  }

  public final String getSubTitle() {
    return subTitle;
  }

  @Override
  public String toString() {
    return "HomeDataModel(" +
        "image=" + image + ", " +
        "title=" + title + ", " +
        "subTitle=" + subTitle + ", " +
        "mainButton=" + mainButton + ", " +
        "deviceScore=" + deviceScore + ")";
  }
}
