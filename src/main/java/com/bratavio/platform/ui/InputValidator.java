package com.bratavio.platform.ui;

/**
 * Checks of the anti-theft forms: an answer needs some text that is not blank, a secret code a
 * length within the limits and an equal confirmation.
 */
public final class InputValidator {
    private static final InputValidator INSTANCE = new InputValidator();

    private InputValidator() {
    }

    public static InputValidator getInstance() {
        return INSTANCE;
    }

    public static InputError validate(String text) {
        if (text == null || text.length() == 0) {
            return InputError.INVALID_LENGTH;
        }
        return text.trim().length() == 0 ? InputError.INVALID_INPUT : InputError.NONE;
    }

    public static CodeValidationResult validateSecretCode(String code, String confirmation, int minLength,
            int maxLength) {
        if (code.length() < minLength || code.length() > maxLength) {
            return CodeValidationResult.INVALID_LENGTH;
        }
        if (confirmation.length() == 0) {
            return CodeValidationResult.FIELD_EMPTY;
        }
        return code.equals(confirmation) ? CodeValidationResult.NONE : CodeValidationResult.CODES_DO_NOT_MATCH;
    }
}
