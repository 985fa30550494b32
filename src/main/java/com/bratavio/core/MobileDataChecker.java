/*
 * Reports whether mobile data is enabled as a zzvy value, using TelephonyManager.isDataEnabled,
 * which needs API level 26.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;
import com.google.android.gms.internal.ads.zzvy;

@TargetApi(26)
public class MobileDataChecker extends PlatformCompat {
    @Override
    public final zzvy checkMobileData(Context context,
                                                  TelephonyManager telephonyManager) {
        AppContext.getUtilities();

        // Without ACCESS_NETWORK_STATE the answer is ENUM_FALSE, and the telephony service is
        // never queried.
        if (!jjiillljjliiiiiji.jjiiijliillliliil(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return zzvy.ENUM_FALSE;
        }
        return telephonyManager.isDataEnabled() ? zzvy.ENUM_TRUE : zzvy.ENUM_FALSE;
    }
}
