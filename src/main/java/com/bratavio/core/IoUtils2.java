package com.bratavio.core;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils2 {
    private IoUtils2() {
    }

    /**
     * Closes the stream, ignoring a null stream and any error on close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
