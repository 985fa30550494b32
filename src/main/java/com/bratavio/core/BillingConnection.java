/*
 * Declares a billing connection that is also a report source, exposing its state, last result and
 * response code, and accepting a purchase listener.
 */
package com.bratavio.core;

import com.google.android.gms.internal.play_billing.jijii1lllijlijl11;
import com.google.android.gms.internal.play_billing.zzdw;

public interface BillingConnection extends ReportSource {

    BillingState getBillingState();

    void setPurchaseListener(jijii1lllijlijl11 listener);

    zzdw getBillingResult();

    int getResponseCode();
}
