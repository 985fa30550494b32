package com.bratavio.core;

/**
 * Its constructor implicitly calls BaseException's no-argument constructor.
 */
public final class MessageException extends BaseException {
    /**
     * Constructs the exception. The message is not used.
     *
     * @param message
     *         the detail message.
     */
    public MessageException(String message) {

    }
}
