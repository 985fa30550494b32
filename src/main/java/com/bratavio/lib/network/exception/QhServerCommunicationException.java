package com.bratavio.lib.network.exception;

/**
 * Exception thrown when the server could not be reached (every attempt timed out).
 */
public class QhServerCommunicationException extends QhCommunicationException
{
    private static final long serialVersionUID = 1L;

    public QhServerCommunicationException(String message)
    {
        super(message);
    }
}
