/*
 * Timeout hook for a socket: when time runs out the socket is closed so that blocked I/O on it
 * fails, and timeout errors are reported as SocketTimeoutException.
 */
package com.bratavio.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

final class SocketTimeout extends TimeoutBase {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        RuntimeChecks.requireNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            LoggerProvider.getLogger().log(Level.WARNING, RuntimeChecks.concat("Failed to close timed out socket ", this.socket), (Throwable) e);
        } catch (AssertionError e2) {
            // An AssertionError is logged and swallowed only when ErrorClassifier accepts it as
            // ignorable; otherwise it propagates.
            if (ErrorClassifier.isIgnorable(e2)) {
                LoggerProvider.getLogger().log(Level.WARNING, RuntimeChecks.concat("Failed to close timed out socket ", this.socket), (Throwable) e2);
                return;
            }
            throw e2;
        }
    }

    @Override
    protected IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The I/O error that led to the timeout, if any, is kept as the cause.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
