/*
 * A readable byte source: open it with a DataSpec, read into a buffer, ask for its Uri, then close
 * it.
 */
package com.bratavio.core;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
