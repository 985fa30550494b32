package com.bratavio.platform.ui;

/** The outcome of checking a typed code or answer. */
public enum CodeValidationResult {
    NONE,
    FIELD_EMPTY,
    INVALID_LENGTH,
    INVALID_INPUT,
    CODES_DO_NOT_MATCH
}
