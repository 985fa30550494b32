/*
 * Supplies a String on each get call by asking the AdEventReporter from its provider for its
 * status, then passes the value through ProvisionChecks.checkNotNullFromProvides before returning
 * it.
 */
package com.bratavio.core;

public final class TokenFactory implements ValueSource2<String> {

    private final AdRequestParams params;

    private final Provider4<AdEventReporter> reporterProvider;

    @Override
    public final String get() {
        String status = this.reporterProvider.get().getStatus();
        ProvisionChecks.checkNotNullFromProvides(status);
        return status;
    }

    public TokenFactory(AdRequestParams params, Provider4<AdEventReporter> reporterProvider) {
        this.params = params;
        this.reporterProvider = reporterProvider;
    }
}
