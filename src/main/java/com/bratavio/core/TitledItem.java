/*
 * Base type whose only contract is supplying a label string.
 */
package com.bratavio.core;

public abstract class TitledItem {
    public abstract String getLabel();
}
