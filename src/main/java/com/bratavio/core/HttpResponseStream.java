/*
 * Exposes an HttpURLConnection's response body as a stream, using the error body when the normal
 * body cannot be read. Closing it closes the body stream and then disconnects the connection.
 */
package com.bratavio.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class HttpResponseStream extends FilterInputStream {

  private final HttpURLConnection connection;

  HttpResponseStream(HttpURLConnection connection) throws IOException {
    super(openStream(connection));
    this.connection = connection;
  }

  // Falls back to the error stream when the response has no readable body.
  private static InputStream openStream(HttpURLConnection connection) throws IOException {
    InputStream inputStream;
    try {
      inputStream = connection.getInputStream();
    } catch (IOException e) {
      // getInputStream throws for error responses; the error body is used then, and the original
      // exception is rethrown when there is none.
      inputStream = connection.getErrorStream();
      if (inputStream == null) {
        throw e;
      }
    }
    return inputStream;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    connection.disconnect();
  }
}
