/*
 * Holds a numeric status code and an optional Bundle of extras, which stays null when the
 * one-argument constructor is used.
 */
package com.bratavio.core;

import android.os.Bundle;

public class StatusResult2 {

    /**
     * Result status code.
     */

    private int code;
    private Bundle extras = null;

    public StatusResult2(int code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }

    public StatusResult2(int code) {
        this.code = code;
    }

    /**
     * Returns the status code.
     */

    public int getCode() {
        return code;
    }
}
