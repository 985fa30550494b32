package com.bratavio.core;

/**
 * Out parameter for an int: the cloud scan client writes its error code here.
 */
public class IntHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
