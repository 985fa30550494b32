/*
 * Stores one string and, when accept runs, passes it to the given ListenerInterface's onValue.
 */
package com.bratavio.core;

final class CallbackAdapter implements Consumer3 {

    private final String value;

    @Override
    public final void accept(Object obj) {
        // A non-ListenerInterface argument makes the cast below throw ClassCastException.
        String str = value;
        ((ListenerInterface) obj).onValue(str);
    }

    CallbackAdapter(String str) {
        value = str;
    }
}
