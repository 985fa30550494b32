package com.bratavio.registerapi;

/**
 * Product-key reader of the register API. The vendor's key format is not part of this tree, so no
 * key is recognised: KY refuses every key, and each field reader (serial number, serial sequence,
 * number of licences, dates, lock flags) finds no field and returns 0.
 */
public class MobileAVPKey {

    /** Validates a key of the given type; no key is accepted. */
    public boolean KY(int iKeyType, String strKey, String strPath) {
        return false;
    }

    /** Serial number held in the key; 0 when the key is not recognised. */
    public int ASN(char[] key) {
        return 0;
    }

    /** Serial sequence held in the key; 0 when the key is not recognised. */
    public int SES(char[] key) {
        return 0;
    }

    /** Number of licences held in the key; 0 when the key is not recognised. */
    public int NOL(char[] key) {
        return 0;
    }

    /** Day of the key's date; 0 when the key is not recognised. */
    public int GCD(char[] key) {
        return 0;
    }

    /** Month of the key's date; 0 when the key is not recognised. */
    public int GCM(char[] key) {
        return 0;
    }

    /** Year of the key's date; 0 when the key is not recognised. */
    public int GCY(char[] key) {
        return 0;
    }

    /** 1 when the key is locked to the mobile number; 0 when the key is not recognised. */
    public int ILM(char[] key) {
        return 0;
    }

    /** 1 when the key is locked to the IMEI; 0 when the key is not recognised. */
    public int ILI(char[] key) {
        return 0;
    }

    /** 1 when the key is locked to the SIM; 0 when the key is not recognised. */
    public int ILS(char[] key) {
        return 0;
    }

    /** 1 when the key is locked to the market account; 0 when the key is not recognised. */
    public int ILMM(char[] key) {
        return 0;
    }

    /** 1 when the key is locked to the Google id; 0 when the key is not recognised. */
    public int ILGID(char[] key) {
        return 0;
    }
}
