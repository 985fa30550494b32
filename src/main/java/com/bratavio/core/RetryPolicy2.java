/*
 * Tracks a timeout that starts at 2500 ms and doubles on each retry call. The first call returns
 * normally, and the second rethrows the error it was given.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzal;

public final class RetryPolicy2 {
   private int timeoutMillis = 2500;
   private int attempts;

   public final void retry(zzal volleyError) throws zzal {
      ++this.attempts;
      int current = this.timeoutMillis;
      // Adding current times 1.0 doubles the timeout: after one call it is 5000, after two it is
      // 10000, and the second call then throws.
      this.timeoutMillis = current + (int)((float)current * 1.0F);
      if (this.attempts > 1) {
         throw volleyError;
      }
   }

   public final int getTimeoutMillis() {
      return this.timeoutMillis;
   }

   public final int getAttempts() {
      return this.attempts;
   }
}
