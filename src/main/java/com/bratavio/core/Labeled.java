/*
 * Read-write text label exposed through a getter and a setter.
 */
package com.bratavio.core;

public interface Labeled {
    String getLabel();

    void setLabel(String label);
}
