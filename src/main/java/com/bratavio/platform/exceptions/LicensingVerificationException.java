package com.bratavio.platform.exceptions;

/**
 * The licensing service's response failed verification: no or bad signature, or a package, nonce
 * or response code other than the one requested.
 */
public class LicensingVerificationException extends LicensingException {
    public LicensingVerificationException(String message) {
        super(message);
    }
}
