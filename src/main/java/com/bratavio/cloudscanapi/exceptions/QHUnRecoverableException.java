package com.bratavio.cloudscanapi.exceptions;

/**
 * An error that retrying cannot fix (e.g. no key set); the scan gives up instead of retrying.
 * Unchecked: it passes through callers that do not declare it up to the scan task that catches it.
 */
public class QHUnRecoverableException extends RuntimeException {

    public QHUnRecoverableException(String function, String item, String reason, int errorCode, Throwable cause) {
        super(function + ": " + item + ": " + reason + " (" + errorCode + ")", cause);
    }
}
