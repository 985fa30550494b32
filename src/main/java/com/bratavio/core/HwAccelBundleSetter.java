/*
 * BundleContributor that writes its optional Boolean into a Bundle under the key hw_accel. A null
 * value leaves the bundle unchanged, and putHwAccel casts its argument, so obj must be a Bundle.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class HwAccelBundleSetter implements BundleContributor {
    private final Boolean hwAccel;

    @Override
    public final void putHwAccel(Object obj) {
        Bundle inner = (Bundle) obj;
        Boolean hwAccel = this.hwAccel;
        if (hwAccel != null) {
            inner.putBoolean("hw_accel", hwAccel);
        }
    }

    public HwAccelBundleSetter(Boolean hwAccel) {
        this.hwAccel = hwAccel;
    }
}
