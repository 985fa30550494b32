package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class UiStringsGroup13 {
    public static int pin_is_incorrect = R.string.pin_is_incorrect;
    public static int pins_entered_do_not_match = R.string.pins_entered_do_not_match;
}
