package com.bratavio.core;

/**
 * The modes AuthenticatorMapper picks for the codes 10 to 17.
 */
public enum AuthenticatorMode {
    CODE_10,
    CODE_11,
    CODE_12,
    CODE_13,
    CODE_14,
    CODE_15,
    CODE_16,
    CODE_17
}
