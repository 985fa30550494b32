/*
 * Builder interface whose setters return the builder for chaining, and whose build produces a
 * SignalResult.
 */
package com.bratavio.core;

import com.google.android.gms.ads.nonagon.signalgeneration.ii11jjljjiill1lli;

public interface AdSignalBuilder {
    AdSignalBuilder setSignalConfig(AdRequestParams adRequestParams);

    AdSignalBuilder setCallback(ii11jjljjiill1lli valueProvider);

    SignalResult build();
}
