/*
 * Holds the host patterns and certificate name lists for HTTPS, falling back to built-in defaults
 * for any null argument. handleTrustedConnection replaces the HttpsURLConnection default hostname
 * verifier and socket factory, so it affects every HttpsURLConnection opened afterwards, not only
 * this instance's.
 */
package com.bratavio.lib.network.http;

import com.bratavio.lib.logger.QhErrorLog;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * Provides common facilities for HTTPS connections; {@link #handleTrustedConnection()} installs the default
 * hostname verifier and trust manager.
 * 
 */
abstract class QhBaseCommunicationManager implements IQhCommunicationConstants {

    /**
     * Default name fragments passed to EasyX509TrustManager when the constructor gets null; they
     * are matched by substring against the issuer name.
     */
    private static final String[] ISSUERS = { "CN=host01.example", "CN=MOBWEB", "CN=203.0.113.10" };
    private static final String[] SUBJECTS = { "CN=host01.example", "CN=MOBWEB", "CN=203.0.113.10" }; 
    /**
     * Each pattern must match the whole hostname: the first accepts exactly one alphanumeric label
     * before "service.example", so "api.service.example" passes but "a.b.service.example" and
     * "my-api.service.example" do not.
     */
    private static String[] ALLOWED_HOSTS_REGEX = { "^([a-zA-Z0-9]*\\.){1}(service\\.example)$", "^(203\\.0\\.113\\.20)$" };
    String[] allowedHostsRegex;
    private String[] subjects;
    private String[] issuers;

    /**
     * Platform hostname verifier, captured before the default is replaced.
     */
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * A null argument selects the matching default array; a non-null one, even if empty, is used
     * as is, and an empty host list makes every hostname fail.
     */
    QhBaseCommunicationManager(final String[] allowedHostRegex, final String[] subjects, final String[] issuers) {

        if (allowedHostRegex == null) {
            allowedHostsRegex = ALLOWED_HOSTS_REGEX;
        } else {
            allowedHostsRegex = allowedHostRegex;
        }

        if (subjects == null) {
            this.subjects = SUBJECTS;
        } else {
            this.subjects = subjects;
        }

        if (issuers == null) {
            this.issuers = ISSUERS;
        } else {
            this.issuers = issuers;
        }
    }

    /**
     * Installs the default hostname verifier and SSL socket factory for HTTPS connections.
     */
    protected void handleTrustedConnection() {
        // Failures are only logged; if one happens after the verifier is set, that verifier stays
        // installed while the socket factory keeps its previous default.
        try {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

                @Override
                public boolean verify(final String hostname, final SSLSession session) {
                    // Both checks must pass; the platform verifier was captured at class load, so
                    // a second call cannot wrap this verifier inside itself.
                    return isValidHostname(hostname) && platformHostnameVerifier.verify(hostname, session);
                }

                private boolean isValidHostname(final String hostname) {
                    boolean isValid = false;
                    QhErrorLog.addEntry("NETWORK", 3, "Hostname : " + hostname);
                    for (String element : allowedHostsRegex) {
                        if (hostname.matches(element)) {
                            QhErrorLog.addEntry("NETWORK", 3, "host is valid, return true");
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) {
                        QhErrorLog.addEntry("NETWORK", 3, "host is not valid, return false");
                    }
                    return isValid;
                }

            });

            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, new X509TrustManager[] { new EasyX509TrustManager(null, subjects, issuers) }, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());

        } catch (Exception e) {
            QhErrorLog.addEntry("NETWORK", 5, " ", e);
        }
    }

}
