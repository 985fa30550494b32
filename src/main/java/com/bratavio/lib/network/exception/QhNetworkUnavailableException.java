package com.bratavio.lib.network.exception;

/**
 * Exception thrown when the service can't proceed because necessary
 * network service is unavailable
 */
public class QhNetworkUnavailableException extends Exception
{
    /**
     * Kept fixed so serialized instances still deserialize after recompiling.
     */
    private static final long serialVersionUID = -7134413588721140608L;
}
