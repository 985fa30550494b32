/*
 * Reads the render_in_browser entry from a metadata map and forwards it as a boolean to a
 * ThrottleGate; a missing or empty value leaves the gate untouched.
 */
package com.bratavio.core;

import android.text.TextUtils;

import java.util.Map;

public final class RenderInBrowserHandler implements MapCallback {
   private final ThrottleGate listener;

   @Override
   public final void deliver(Map<String, String> streamMetadata) {
      String value = (String)streamMetadata.get("render_in_browser");
      if (!TextUtils.isEmpty((CharSequence)value)) {
         try {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so a value like
            // "yes" disables the gate. It never throws, so the catch covers failures from
            // setEnabled.
            this.listener.setEnabled(Boolean.parseBoolean(value));
         } catch (Exception e) {
            throw new IllegalStateException("Invalid render_in_browser state");
         }
      }

   }

   public RenderInBrowserHandler(ThrottleGate listener) {
      super();
      this.listener = listener;
   }
}
