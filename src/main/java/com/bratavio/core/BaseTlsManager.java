/*
 * Sets process-wide HTTPS defaults for HttpsURLConnection: a hostname verifier that accepts a host
 * only when it matches one of the configured regex patterns and also passes the platform verifier
 * captured when the class loads, plus an SSL socket factory built on an EasyX509TrustManager that
 * is given two lists of certificate subject names. The constructor chooses each list, using the
 * static defaults for any null argument, and configureTls must be called afterwards for the
 * choices to take effect. Both defaults are static on HttpsURLConnection, so the most recent
 * configureTls call in the process applies to connections created after it.
 */
package com.bratavio.core;

import android.util.Log;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * Base communication manager that installs a default hostname verifier
 * and trust manager for HTTPS connections.
 */
abstract class BaseTlsManager {

    private static final String TAG = "QhBaseCommunicationManager:";

    /**
     * First subject-name list handed to the trust manager; it comes from the constructor's
     * certificates argument, or fallbackTrustedHosts when that is null.
     */
    private String[] trustedCerts;
    /**
     * Second subject-name list handed to the trust manager; it comes from the constructor's third
     * argument, or defaultTrustedHosts when that is null.
     */
    private String[] trustedCertsBackup;

    /**
     * Default certificate subject names for the trust manager's second list.
     */
    private static final String[] defaultTrustedHosts = new String[]{
            "CN=devbox.corp.example",
            "CN=MOBWEB",
            "CN=203.0.113.10",
            "CN=DigiCert",
            "CN=RapidSSL",
            "CN=www.billdesk.com",
            "CN=*.internal.example",
            "CN=IT",
            "CN=mobile.appserver.example",
            "CN=qardm",
            "CN=GTS CA 1C3,O=Google Trust Services LLC,C=US",
            "CN=upload.video.google.com",
            "CN=GlobalSign Root CA,OU=Root CA,O=GlobalSign nv-sa,C=BE",
            "CN=GTS Root R1,O=Google Trust Services LLC,C=US",
            "CN=RapidSSL Global TLS RSA4096 SHA256 2022 CA1,O=DigiCert\\, Inc.,C=US",
            "CN=edgestatic.com",
            "CN=Amazon RSA 2048 M01,O=Amazon,C=US",
            "CN=Amazon Root CA 1,O=Amazon,C=US",
            "CN=Starfield Services Root Certificate Authority - G2,O=Starfield Technologies\\, Inc.,L=Scottsdale,ST=Arizona,C=US",
            "OU=Starfield Class 2 Certification Authority,O=Starfield Technologies\\, Inc.,C=US",
            "CN=*.secureportal.example"
    };

    /**
     * Default certificate subject names for the trust manager's first list.
     */
    private static final String[] fallbackTrustedHosts = new String[]{
            "CN=devbox.corp.example",
            "CN=MOBWEB",
            "CN=203.0.113.10",
            "CN=DigiCert",
            "CN=RapidSSL",
            "CN=RapidSSL",
            "CN=www.billdesk.com",
            "CN=*.internal.example",
            "CN=IT",
            "CN=mobile.appserver.example",
            "CN=qardm",
            "CN=GTS CA 1C3,O=Google Trust Services LLC,C=US",
            "CN=upload.video.google.com",
            "CN=edgestatic.com",
            "CN=GTS Root R1,O=Google Trust Services LLC,C=US",
            "CN=*.p.rapidapi.com",
            "CN=Amazon RSA 2048 M01,O=Amazon,C=US",
            "CN=Amazon Root CA 1,O=Amazon,C=US",
            "CN=Starfield Services Root Certificate Authority - G2,O=Starfield Technologies\\, Inc.,L=Scottsdale,ST=Arizona,C=US",
            "youtube-v3-alternative.p.rapidapi.com",
            "[*.secureportal.example, secureportal.example]",
            "CN=*.secureportal.example"
    };

    /**
     * Default hostname patterns for the hostname verifier.
     * Each entry is matched as a regex against the hostname.
     */
    private static String[] hostnamePatterns = new String[]{
            "^([a-zA-Z0-9]*.){1}(vendor.example)$",
            "^(203.0.113.20)$",
            "^(172.18.72.100)$",
            "^([a-zA-Z0-9]*.){1}(billdesk.com)$,\"^([a-zA-Z0-9]*.){1}(www.billdesk.com)$",
            "^([a-zA-Z0-9]*.){1}(i.ytimg.com)$",
            "^([a-zA-Z0-9]*.){1}(youtube.googleapis.com)$",
            "^([a-zA-Z0-9]*.){1}(p.rapidapi.com)$",
            "youtube-v3-alternative.p.rapidapi.com",
            "i.ytimg.com",
            "app.secureportal.example",
            "api-gateway.example",
            "video-api.example",
            "www.youtube.com",
            "m.youtube.com",
            "assets.vendor.example",
            "support.enterprise.example",
            "dev-api.internal.example",
            "dev.internal.example",
            "qa-api.internal.example",
            "qa.internal.example",
            "qa-api.internal.examplersvc"
    };

    /**
     * Regexes checked by the installed verifier. The anonymous verifier reads this instance's
     * field each time verify runs, so the array in use is the one chosen at construction.
     */
    private String[] hostPatterns;

    /**
     * Platform hostname verifier, captured before the default is replaced.
     */
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Constructs a BaseTlsManager with optional custom host patterns and trusted cert names;
     * a null argument selects the matching default list.
     */
    BaseTlsManager(String[] hostPatterns, String[] certificates, String[] trustedCerts) {
        // The null case stores a reference to the shared static array rather than a copy, so every
        // instance built with null uses the same array.
        if (hostPatterns == null) {
            this.hostPatterns = BaseTlsManager.hostnamePatterns;
        } else {
            this.hostPatterns = hostPatterns;
        }
        if (certificates == null) {
            this.trustedCerts = fallbackTrustedHosts;
        } else {
            this.trustedCerts = certificates;
        }

        // The parameter named trustedCerts shadows the field, so this tests the third constructor
        // argument, not the field assigned just above.
        if (trustedCerts == null) {
            this.trustedCertsBackup = defaultTrustedHosts;
        } else {
            this.trustedCertsBackup = trustedCerts;
        }

    }

    /**
     * Installs the default hostname verifier and trust manager for HTTPS connections.
     */
    protected void configureTls() {
        // Any exception during setup is logged only when Logger2 logging is on, and is otherwise
        // swallowed. Because the verifier is installed first, a failure while building the
        // SSLContext can leave the new verifier in place with the previous socket factory.
        try {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

                /**
                 * Checks if the hostname matches any of the allowed patterns.
                 */
                private boolean isValidHostname(String hostname) {

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("NETWORK", Log.DEBUG, "QhBaseCommunicationManager:isValidHostname:Hostname: " + hostname);
                    }
                    // String.matches requires the whole hostname to match. For example,
                    // "api.vendor.example" matches the first pattern: the group consumes "api."
                    // and the remainder equals "vendor.example". The first match returns true. An
                    // empty pattern array always yields false, and a null hostname throws a
                    // NullPointerException here.
                    for (String pattern : hostPatterns) {
                        if (hostname.matches(pattern)) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("NETWORK", Log.DEBUG, "QhBaseCommunicationManager:isValidHostname:host is valid");
                            }
                            return true;
                        }
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("NETWORK", Log.DEBUG, "QhBaseCommunicationManager:isValidHostname:host is not valid");
                    }
                    return false;
                }

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Both checks must pass. Because && short-circuits, the platform verifier is
                    // consulted only for hosts that have already matched a pattern.
                    return isValidHostname(hostname) && platformHostnameVerifier.verify(hostname, session);
                }
            });
            // A new context is created on every call, so repeated calls replace the default socket
            // factory with a fresh one.
            SSLContext context = SSLContext.getInstance("TLS");
            X509TrustManager[] trustManagers = {new EasyX509TrustManager(null, trustedCerts, trustedCertsBackup)};
            context.init(null, trustManagers, new SecureRandom());
            // Only connections opened after this call pick up the new factory; existing
            // connections keep the one they already have.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("NETWORK", Log.WARN, "QhBaseCommunicationManager:handleTrustedConnection:Exception", e, true);
            }
        }
    }
}
