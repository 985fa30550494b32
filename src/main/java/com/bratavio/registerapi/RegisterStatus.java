package com.bratavio.registerapi;

/**
 * Outcome of a register API call: a status code (1 means success) and a description.
 */
public class RegisterStatus {
    public int iStatusCode;
    public String strDescription;
}
