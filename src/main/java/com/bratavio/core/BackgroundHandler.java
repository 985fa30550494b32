/*
 * Keeps one shared AppMessageHandler, built on the first getInstance call; the synchronized getter
 * stops two threads from each creating one.
 */
package com.bratavio.core;

/**
 * Lazily created singleton {@link AppMessageHandler}.
 */
public class BackgroundHandler extends AppMessageHandler {
    private static AppMessageHandler instance = null;

    private BackgroundHandler() {
        super("BackgroundHandlerInstance");
    }

    public synchronized static AppMessageHandler getInstance() {
        if (instance == null) {
            instance = new BackgroundHandler();
        }

        return instance;
    }
}
