package com.bratavio.platform.exceptions;

/**
 * Failure talking to the licensing service or reading its response.
 */
public class LicensingException extends Exception {
    public LicensingException(String message) {
        super(message);
    }

    public LicensingException(Throwable cause) {
        super(cause);
    }
}
