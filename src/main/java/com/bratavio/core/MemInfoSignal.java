/*
 * Adds memory info to a request Bundle. apply takes the nested device Bundle, stores memInfo under
 * android_mem_info, then puts device back into the target.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class MemInfoSignal implements BundleContributor {

    public final Bundle memInfo;

    @Override
    public final void apply(Object target) {
        Bundle bundle = (Bundle) target;
        Bundle device = BundleUtils2.getBundleOrEmpty(bundle, "device");
        device.putBundle("android_mem_info", this.memInfo);
        bundle.putBundle("device", device);
    }

    public MemInfoSignal(Bundle memInfo) {
        this.memInfo = memInfo;
    }
}
