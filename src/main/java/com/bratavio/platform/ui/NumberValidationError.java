package com.bratavio.platform.ui;

/** What is wrong with a typed phone number, NONE when nothing. */
public enum NumberValidationError {
    NONE,
    EMPTY,
    INVALID_CHARACTERS,
    INVALID_LENGTH
}
