/*
 * Declares a single accessor that returns a label string.
 */
package com.bratavio.core;

public interface LabelProvider {

    public String getLabel();

}
