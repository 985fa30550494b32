/*
 * Holds a validity flag, a required validity text and a detail string, with getters for the flag
 * and the text.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class ValidityInfo {
    private String validityText;
    private final boolean valid;
    private String detail;

    public ValidityInfo(boolean valid, String validity, String detail) {
       // A null validity text throws at once; detail may be null.
       Intrinsics.checkNotNullParameter(validity, "validity");
        this.validityText = validity;
        this.valid = valid;
        this.detail = detail;
    }

    public final String getValidity() {
      return this.validityText;
    }

   public final boolean isValid() {
      return this.valid;
   }
}
