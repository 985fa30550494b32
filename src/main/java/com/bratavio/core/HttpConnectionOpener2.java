/*
 * Opens an HttpURLConnection from a ConnectionFactory, with ConnectionTracker calls around the
 * connection's lifetime. openConnection stores the factory and the timeout suppliers, passes their
 * values to ConnectionTracker.start, then opens the connection and keeps it. close calls
 * ConnectionTracker.stop and then disconnects the kept connection.
 */
package com.bratavio.core;

import java.net.HttpURLConnection;

public final class HttpConnectionOpener2 extends ConnectionOpener {
    private ValueSupplier<Integer> connectTimeout = DefaultConnectTimeout.INSTANCE;
    private ValueSupplier<Integer> readTimeout = DefaultReadTimeout.INSTANCE;
    private ConnectionFactory connectionFactory = null;
    private HttpURLConnection connection;

    HttpConnectionOpener2() {
    }

    @Override
    public final void close() {
        // Stop runs even when no connection was ever opened; disconnect happens only after
        // openConnection has stored one.
        HttpURLConnection urlConnection = connection;
        ConnectionTracker.stop();
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    public final HttpURLConnection openConnection(ConnectionFactory factory, int connectTimeout, int readTimeout) {
        // The passed values are ignored; fixed values are always used
        this.connectTimeout = new ConnectTimeoutValue(265);
        this.readTimeout = new ReadTimeoutValue(-1);
        connectionFactory = factory;

        ConnectionTracker.start(
                this.connectTimeout.get(),
                this.readTimeout.get());

        ConnectionFactory f = connectionFactory;
        // The factory's result must be an HttpURLConnection, or the cast throws
        // ClassCastException.
        connection = (HttpURLConnection) f.open();
        return connection;
    }
}
