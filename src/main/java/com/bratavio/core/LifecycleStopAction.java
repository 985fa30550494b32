/*
 * Maps any input to a pause sequence on the web view, ignoring the input, and returns whatever the
 * result supplier yields.
 */
package com.bratavio.core;

final class LifecycleStopAction implements Mapper {
    private final EventDispatcher dispatcher;
    private final AdWebView host;
    private final AdConfig3 config;
    private final ResultSupplier resultSupplier;

    @Override
    public final Object apply(Object input) {
		AdWebView host = this.host;
		AdConfig3 config = this.config;
		ResultSupplier resultSupplier = this.resultSupplier;
		// The stop request is sent only when stopOnPause is set and always comes before
		// onBeforePause and onPause, which run in that order on every call.
		if (config.stopOnPause) {
			host.onStopRequested();
		}
		host.onBeforePause();
		host.onPause();
        return resultSupplier.get();
    }

    LifecycleStopAction(EventDispatcher dispatcher, AdWebView host, AdConfig3 config, ResultSupplier resultSupplier) {
        this.dispatcher = dispatcher;
        this.host = host;
        this.config = config;
        this.resultSupplier = resultSupplier;
    }
}
