/*
 * Forwards connection changes to the builder's webViewFactory: connecting starts it and
 * disconnecting stops it. The factory is read from the builder on each call, so a replaced factory
 * is the one used.
 */
package com.bratavio.core;

final class HostCallbackAdapter implements ConnectionListener2 {

    final AdLoaderBuilder builder;

    HostCallbackAdapter(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    @Override // com.bratavio.core.ConnectionListener2
    public final void onConnected() {
        this.builder.webViewFactory.start();
    }

    @Override // com.bratavio.core.ConnectionListener2
    public final void onDisconnected() {
        this.builder.webViewFactory.stop();
    }
}
