/*
 * Validates TLS peers by delegating to the first trust manager of a factory built from the given
 * key store. For a server chain of exactly one certificate, it also requires that certificate's
 * issuer name to contain an entry of both the issuers and the subjects arrays. The arrays are kept
 * as given and read on each server check, while client checks and the accepted issuers come
 * straight from the delegate.
 */
package com.bratavio.lib.network.http;

import com.bratavio.lib.logger.QhErrorLog;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

    private X509TrustManager standardTrustManager = null;
    private String[] subjects;
    private String[] issuers;

    public EasyX509TrustManager(KeyStore keystore, String[] subjects, String[] issuers) throws KeyStoreException,
            NoSuchAlgorithmException {

        // A null key store makes the default-algorithm factory fall back to the platform's default
        // trust store, which is how QhBaseCommunicationManager builds it; an empty manager list is
        // reported as NoSuchAlgorithmException.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        TrustManager[] trustmanagers = factory.getTrustManagers();
        if (trustmanagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        this.standardTrustManager = (X509TrustManager) trustmanagers[0];
        this.subjects = subjects;
        this.issuers = issuers;

    }

    /**
     * 
     * 
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(certificates, authType);
    }

    /**
     * 
     * 
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {

        QhErrorLog.addEntry("NETWORK", 3, "certificates : " + certificates.length);

        // Only a single-certificate chain gets the extra name check; longer chains rely on the
        // delegate alone.
        if (certificates.length == 1) {

            standardTrustManager.checkServerTrusted(certificates, authType);

            // Both strings are read from the issuer DN, so for an issuer of "CN=MOBWEB" the check
            // passes only if some issuers entry and some subjects entry are substrings of that
            // name.
            String subject = certificates[0].getIssuerDN().getName();
            String sign = certificates[0].getIssuerDN().getName();

            QhErrorLog.addEntry("NETWORK", 3, "Server: subject --> " + subject);
            QhErrorLog.addEntry("NETWORK", 3, "Server: SignAlgName --> " + sign);

            if (isIssuerValid(subject) && isSubjectValid(sign)) {
                return;
            } else {
                throw new CertificateException("Certificate is invalid");
            }

        } else {
            standardTrustManager.checkServerTrusted(certificates, authType);
        }

    }

    /**
     * Matches by substring, not equality; an empty subjects array makes every single-certificate
     * chain fail.
     */
    private boolean isSubjectValid(String signature) {

        for (String value : subjects) {
            if (signature.contains(value)) {
                return true;
            }
        }

        return false;

    }

    private boolean isIssuerValid(String subject) {

        for (String value : issuers) {
            if (subject.contains(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
