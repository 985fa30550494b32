/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found by matching
 * the issuer name and then checking the signature. The constructor groups the given certificates
 * into insertion-ordered sets keyed by subject. findIssuer only reads that map, and equality and
 * hash code are both derived from the same map.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** Looks up issuers among a constant list of CA certificates. */
public final class CertificateAnchors implements IssuerIndex {
    /** Maps each issuer X.509 subject to the certificates from that issuer. */
    private final Map<X500Principal, Set<X509Certificate>> trustedCertsByIssuer;

    public CertificateAnchors(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map trustedCertsByIssuer = new LinkedHashMap();
        // With no certificates the map stays empty and every lookup returns null. Certificates
        // with identical encodings are stored once in their subject's set, because Certificate
        // equality compares encoded forms.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set set = (Set) trustedCertsByIssuer.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                trustedCertsByIssuer.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.trustedCertsByIssuer = trustedCertsByIssuer;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set set = (Set) this.trustedCertsByIssuer.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // Candidates that share the issuer name are tried in insertion order, and the first whose
        // public key verifies the signature is returned. Any verification exception just moves on
        // to the next candidate, so null means that no name matched or that no candidate verified.
        Iterator it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            X509Certificate certificate = (X509Certificate) next;
            boolean verified = false;
            try {
                cert.verify(certificate.getPublicKey());
                verified = true;
            } catch (Exception e) {
            }
            if (verified) {
                return (X509Certificate) next;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
		// Map and set equality ignore order, so two indexes built from the same certificates in
		// different orders are equal.
		return other == this
				|| other instanceof CertificateAnchors
				&& Intrinsics.areEqual(
				((CertificateAnchors) other).trustedCertsByIssuer, trustedCertsByIssuer);
    }

    @Override
    public int hashCode() {
        return trustedCertsByIssuer.hashCode();
    }
}
