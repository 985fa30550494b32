/*
 * Declares one getter that returns a zzacj instance under the name getVideoController.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacj;

public interface VideoAdHolder {

    zzacj getVideoController();
}
