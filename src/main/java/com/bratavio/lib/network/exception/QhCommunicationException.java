package com.bratavio.lib.network.exception;

/**
 * Exception thrown when a request to a server fails while sending or reading.
 */
public class QhCommunicationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public QhCommunicationException(String message)
    {
        super(message);
    }
}
