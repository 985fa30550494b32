/*
 * Turns the app's AdEvent into an AdRequestSettings built from the com.google.ads types, and maps
 * that library's error enum to small integer codes. Both methods are static and keep no state.
 */
package com.bratavio.core;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Converts internal ad request data into the old AdRequest types.
 */
public final class AdRequestConverter {

  public static AdRequestSettings toAdRequest(AdEvent adEvent, boolean testMode) {
    List testDevices = adEvent.testDevices;
    // A null test-device list stays null rather than becoming an empty set.
    HashSet testDeviceSet = testDevices != null ? new HashSet<>(testDevices) : null;
    AdRequest.Gender gender = AdRequest.Gender.UNKNOWN;
    // Only codes 1 and 2 pick a gender; any other value keeps UNKNOWN.
    switch (adEvent.gender) {
      case 1:
        gender = AdRequest.Gender.MALE;
        break;
      case 2:
        gender = AdRequest.Gender.FEMALE;
        break;
      default:
        break;
    }
    return new AdRequestSettings(new Date(adEvent.birthdayMillis), gender, testDeviceSet, testMode,
          adEvent.contentUrl);
  }

  public static int toAdErrorCode(AdRequest.ErrorCode errorCode) {
    // Works on the enum's ordinal, so the mapping follows declaration order: 0 gives 1, 1 gives 3,
    // 2 gives 2, and any later constant gives 0. A null errorCode throws NullPointerException.
    switch (errorCode.ordinal()) {
      case 0:
          return 1;
      case 1:
          return 3;
      case 2:
          return 2;
      default:
          return 0;
    }
  }

}
