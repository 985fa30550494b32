/*
 * When the future succeeds, registers the stored ActionListener under the stored key on the
 * result, which must be an AdWebView or the cast throws; failure does nothing, and the host
 * constructor argument is not kept.
 */
package com.bratavio.core;

final class KeyedConsumer implements FutureCallback {
    final String key;
    final ActionListener value;

    @Override
    public final void onSuccess(final Object o) {
        ((AdWebView) o).registerHandler(key, value);
    }

    KeyedConsumer(AdWebViewHost host, String key, ActionListener value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onFailure(final Throwable t) {
    }
}
