/*
 * Adapts TLS sockets for OkHttp: it reports whether it is supported, whether it matches a socket,
 * sets the hostname and protocols, and reads back the selected protocol.
 */
package com.bratavio.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SslSocketAdapter {
    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);
}
