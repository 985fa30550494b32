package com.bratavio.messenger;

/**
 * Result of a messenger call: code 1 success, 0 failure, 2 write, 3 read, 4 bad parameter,
 * 5 missing file (see NewsFileManager).
 */
public class MessengerStatus {
    public int code;
    public String description;
}
