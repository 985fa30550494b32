/*
 * Validates server certificate chains in two stages. First the platform's default
 * X509TrustManager, built from the given KeyStore, checks the chain. Then some certificate in the
 * chain must carry a distinguished name that contains one of the configured name fragments. Client
 * checks and the accepted-issuer list go straight to the default manager. The two fragment arrays
 * are fixed at construction and only read by the matching helpers.
 */
package com.bratavio.core;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {
    private static final String TAG = "EasyX509TrustManager:";
    private String[] trustedIssuers;
    private String[] trustedSubjects;
    private X509TrustManager defaultTrustManager = null;

    public EasyX509TrustManager(KeyStore aKeyStore, String[] aTrustedIssueringCAs, String[] aTrustedServerSubjectNames) throws KeyStoreException, NoSuchAlgorithmException {

        TrustManager[] trustmanagers;
        // Passing aKeyStore to init means the trust managers are built from that store; only the
        // first one returned is kept.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(aKeyStore);

        trustmanagers = factory.getTrustManagers();

        if ( 0 == trustmanagers.length )
        {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        defaultTrustManager = (X509TrustManager)trustmanagers[0];
        trustedIssuers = aTrustedIssueringCAs;
        trustedSubjects = aTrustedServerSubjectNames;
    }

    /**
     * Uses a substring match, not equality, so the fragment "CN=api" matches "CN=api-gateway,
     * O=Demo"; an empty array makes it return false.
     */
    private boolean matchesTrustedSubject(String subjectName) {
        for (String trusted : trustedSubjects) {
            if (subjectName.contains(trusted)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesTrustedIssuer(String issuerName) {
        for (String trusted : trustedIssuers) {
            if (issuerName.contains(trusted)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if(Logger2.loggingEnabled)
            Logger2.logMessage("NETWORK", 3, TAG + "checkServerTrusted:certificates len: " + chain.length);

        if ( chain == null || chain.length < 0 )
        {
            throw new CertificateException("Certificate is invalid no certificate attache");
        }
        // The chain must be valid against the trust store before any name is matched
        defaultTrustManager.checkServerTrusted(chain, authType);
        // Each certificate, leaf or CA, is tried in chain order, and the first match accepts the
        // chain; the issuer DN is tested against trustedSubjects and the subject DN against
        // trustedIssuers.
        for (X509Certificate cert : chain) {
            if(Logger2.loggingEnabled) {
                Logger2.logMessage("NETWORK", 3, TAG + "checkServerTrusted:Server:issuer:" + cert.getIssuerDN().getName());
                Logger2.logMessage("NETWORK", 3, TAG + "checkServerTrusted:Server:subject:" + cert.getSubjectDN().getName());
            }
            if (matchesTrustedSubject(cert.getIssuerDN().getName()) || matchesTrustedIssuer(cert.getSubjectDN().getName())) {
                return;
            }

        }

        // Reached when no certificate matched, so a chain that passed default validation is still
        // rejected.
        throw new CertificateException("Certificate is Invalid");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
