/*
 * Declares a closeable byte reader that fills an okio Buffer and reports an okio Timeout.
 */
package com.bratavio.core;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(okio.Buffer sink, long byteCount);

    okio.Timeout timeout();

    @Override
    void close() throws IOException;
}
