package com.bratavio.platform.ui;

/** What is wrong with a typed answer, NONE when nothing. */
public enum InputError {
    NONE,
    INVALID_LENGTH,
    INVALID_INPUT
}
