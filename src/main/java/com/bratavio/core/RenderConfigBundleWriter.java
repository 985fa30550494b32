/*
 * Writes two flags from a ThrottleGate into a Bundle that arrives as a plain Object; the cast
 * throws for any other type.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class RenderConfigBundleWriter implements BundleContributor {

    public final ThrottleGate throttleGate;

    public RenderConfigBundleWriter(ThrottleGate throttleGate) {
        this.throttleGate = throttleGate;
    }

    @Override
    public final void contribute(Object obj) {
        Bundle bundle = (Bundle) obj;
        ThrottleGate throttleGate = this.throttleGate;
        // With a null gate the bundle is left unchanged, so neither key is added.
        if (throttleGate != null) {
            bundle.putBoolean("render_in_browser", throttleGate.isPending());
            bundle.putBoolean("disable_ml", this.throttleGate.isThrottled());
        }
    }
}
