package com.bratavio.platform.biometriclib;

/** The outcome a biometric prompt reports to its callback. */
public enum AuthStateFlow {
    AUTH_SUCCESSFUL,
    AUTH_FAILED,
    ERROR,
    NEGATIVE_BUTTON,
    UNSUPPORTED
}
