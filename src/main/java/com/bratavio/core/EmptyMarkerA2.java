package com.bratavio.core;

/**
 * Has no fields or methods; only an empty constructor exists.
 */
public final class EmptyMarkerA2 {
    public EmptyMarkerA2() {

    }

}
