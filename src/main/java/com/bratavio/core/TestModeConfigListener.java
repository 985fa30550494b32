/*
 * Updates the test-mode store from the test_mode_enabled entry of each delivered map.
 */
package com.bratavio.core;

import android.text.TextUtils;

import java.util.Map;

public final class TestModeConfigListener implements MapCallback {
   private final GestureResultSink testModeStore;

   TestModeConfigListener(GestureResultSink testModeStore) {
      this.testModeStore = testModeStore;
   }

   @Override
   public final void deliver(Map<String, String> values) {
      String testMode = values.get("test_mode_enabled");
      // A missing or empty value leaves the store unchanged; only the exact text "true" enables,
      // so "TRUE" disables.
      if(!TextUtils.isEmpty(testMode)) {
         this.testModeStore.setTestModeEnabled(testMode.equals("true"));
      }

   }
}
