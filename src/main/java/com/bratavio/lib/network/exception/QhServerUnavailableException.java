package com.bratavio.lib.network.exception;

/**
 * Exception thrown when the server's host is unknown or the server is not available.
 */
public class QhServerUnavailableException extends QhCommunicationException
{
    private static final long serialVersionUID = 1L;

    public QhServerUnavailableException(String message)
    {
        super(message);
    }
}
