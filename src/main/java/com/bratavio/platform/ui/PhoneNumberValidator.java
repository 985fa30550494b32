package com.bratavio.platform.ui;

/**
 * Checks a typed phone number: digits with an optional leading '+', spaces and dashes between
 * them, 3 to 15 digits.
 */
public final class PhoneNumberValidator {
    private static final PhoneNumberValidator INSTANCE = new PhoneNumberValidator();
    private static final int MIN_DIGITS = 3;
    private static final int MAX_DIGITS = 15;

    private PhoneNumberValidator() {
    }

    public static PhoneNumberValidator getInstance() {
        return INSTANCE;
    }

    public static NumberValidationError validate(String number) {
        String text = number == null ? "" : number.trim();
        if (text.length() == 0) {
            return NumberValidationError.EMPTY;
        }
        int digits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits++;
            } else if (!(c == '+' && i == 0) && c != ' ' && c != '-') {
                return NumberValidationError.INVALID_CHARACTERS;
            }
        }
        return digits < MIN_DIGITS || digits > MAX_DIGITS ? NumberValidationError.INVALID_LENGTH
                : NumberValidationError.NONE;
    }
}
