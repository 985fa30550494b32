package com.bratavio.core;

/**
 * Has no fields or methods; only an empty constructor exists.
 */
public final class EmptyMarkerB2 {
    public EmptyMarkerB2() {

    }

}
