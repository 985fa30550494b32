package com.bratavio.fileio;

/**
 * Outcome of a FileIO object read or write: 0 done, 1 the file could not be read or written,
 * 2 the file holds no readable object at this point (other data follows).
 */
public class FileIOStatus {
    public int iStatusCode;
}
