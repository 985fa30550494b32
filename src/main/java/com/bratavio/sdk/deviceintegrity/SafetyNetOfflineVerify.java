/*
 * Checks a SafetyNet attestation result offline and turns it into an int code. validate rejects
 * null or empty input with 1 and otherwise calls process. process calls parseAndVerify, which
 * parses the JWS into an AttestationStatement, checks its signature and certificate chain, and
 * requires the signing certificate to match attest.android.com. process then requires a nonzero
 * timestamp and a nonce equal to the caller's, and returns 3 when the CTS profile matched and 4
 * otherwise. Every failure along the way yields 1.
 */
package com.bratavio.sdk.deviceintegrity;

import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.json.webtoken.JsonWebToken;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Key;
import com.bratavio.core.Logger2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

class SafetyNetOfflineVerify {

    /**
     * Browser-compatible hostname matching against the certificate's DNS names, wildcards
     * included.
     */
    private static final BrowserCompatHostnameVerifier HOSTNAME_VERIFIER =
            new BrowserCompatHostnameVerifier();

    private static AttestationStatement parseAndVerify(String signedAttestationStatement) {
        JsonWebSignature jws;
        try {
            // setPayloadClass makes getPayload return an AttestationStatement with its @Key fields
            // filled from the payload JSON; malformed input surfaces as IOException.
            jws = JsonWebSignature.parser(GsonFactory.getDefaultInstance())
                    .setPayloadClass(AttestationStatement.class)
                    .parse(signedAttestationStatement);
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: parseAndVerify(): Not valid json format: " + signedAttestationStatement);
            }
            return null;
        }
        X509Certificate attestationCertificate = null;
        try {
            // Returns the signing certificate when the signature and the embedded certificate
            // chain verify, or null when they do not; the hostname check below needs that
            // certificate.
            attestationCertificate = jws.verifySignature();
            if (attestationCertificate == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                            "SafetyNetOfflineVerify: parseAndVerify(): Failed to verify signature");
                }
                return null;
            }
        } catch (GeneralSecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: parseAndVerify(): Cryptographic verification failed for JWS signature" + e);
            }
            return null;
        }
        // A valid signature alone is not enough: without this check, a statement signed by any
        // certificate that chains to a trusted root would pass.
        if (!verifyHostname("attest.android.com", attestationCertificate)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: parseAndVerify(): Certificate not issued for attest.android hostname");
            }
            return null;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_DEVICE_CHECKER", 1,
                    "SafetyNetOfflineVerify: parseAndVerify(): Successfully verified JWS");
        }
        return (AttestationStatement) jws.getPayload();
    }

    private static int process(String signedAttestationStatement,byte[] nonce) {

        AttestationStatement statement = parseAndVerify(signedAttestationStatement);
        if (statement == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: process(): Failed to parse and verify statement");
            }
            return 1;
        }
        // A zero timestampMs is what an absent field leaves in the long, so statements lacking it
        // are rejected along with those that have no nonce.
        if (statement.getTimestampMs() == 0 || statement.getNonce() == null) {

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: process(): Failed to check header");
            }
            return 1;
        }

        // Arrays.toString gives equal strings exactly when both arrays hold the same bytes in
        // order, e.g. [1, 2] and [1, 2]. Here the caller's raw nonce is compared with the
        // statement's Base64-decoded one.
        String remoteNonce = Arrays.toString(statement.getNonce());
        String localNonce = Arrays.toString(nonce);
        if (!localNonce.equals(remoteNonce)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: process(): Nonce mismatch");
            }
            return 1;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_DEVICE_CHECKER", 1,
                    "SafetyNetOfflineVerify: process(): CTS profile match: " + statement.isCtsProfileMatch()
                            + " ,Basic integrity match: " + statement.hasBasicIntegrity());
        }

        // basicIntegrity is only logged; the result depends on ctsProfileMatch alone.
        return statement.isCtsProfileMatch() ? 3 : 4;
    }

    static int validate(String signedAttestationStatement, byte[] nonce) {

        // The nonce must be non-null here because process converts it with Arrays.toString for the
        // comparison.
        if (signedAttestationStatement == null || signedAttestationStatement.isEmpty() || nonce == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: validate(): Invalid input");
            }
            return 1;
        }
        return process(signedAttestationStatement,nonce);
    }

    /**
     * An SSLException from the verifier means no certificate name matched; it is logged and turned
     * into false.
     */
    private static boolean verifyHostname(String hostxname, X509Certificate cert) {
        try {
            HOSTNAME_VERIFIER.verify(hostxname, cert);
            return true;
        } catch (SSLException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_DEVICE_CHECKER", 5,
                        "SafetyNetOfflineVerify: verifyHostname(): Exception: " + e);
            }
            return false;
        }
    }

    public static class AttestationStatement extends JsonWebToken.Payload {

        @Key
        public String nonce;
        @Key
        public long timestampMs;
        @Key
        public String apkPackageName;
        @Key
        public String apkDigestSha256;
        @Key
        public boolean ctsProfileMatch;
        @Key
        public boolean basicIntegrity;

        /**
         * Decodes the Base64 digest again on each call.
         */
        byte[] getApkDigestSha256() {
            return Base64.decodeBase64(apkDigestSha256);
        }

        String getApkPackageName() {
            return apkPackageName;
        }

        /**
         * Decoded on each call, so process compares raw bytes against the caller's nonce.
         */
        byte[] getNonce() {
            return Base64.decodeBase64(nonce);
        }

        long getTimestampMs() {
            return timestampMs;
        }

        boolean hasBasicIntegrity() {
            return basicIntegrity;
        }

        boolean isCtsProfileMatch() {
            return ctsProfileMatch;
        }
    }
}
