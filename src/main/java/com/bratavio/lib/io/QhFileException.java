package com.bratavio.lib.io;

/**
 * Thrown by the file helpers when a file cannot be created, written or renamed; errorCode tells
 * why (for example 5002 no storage permission, 5003 external card not writable). Unchecked, as
 * the helpers throw it without declaring it.
 */
public class QhFileException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private int errorCode;

    public QhFileException() {
        super();
    }

    public QhFileException(String message) {
        super(message);
    }

    public QhFileException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
