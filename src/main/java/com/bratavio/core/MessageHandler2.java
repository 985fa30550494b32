/*
 * Handler bound to the given Looper that passes each message it receives to its MessageDispatcher,
 * on that looper's thread.
 */
package com.bratavio.core;

import android.os.Looper;
import android.os.Message;

final class MessageHandler2 extends MessageHandlerBase {
    private final MessageDispatcher dispatcher;

    MessageHandler2(MessageDispatcher MessageDispatchertion, Looper looper) {
        super(looper);
        this.dispatcher = MessageDispatchertion;
    }

    @Override
    public final void handleMessage(Message message) {
        dispatcher.dispatchMessage(message);
    }
}
