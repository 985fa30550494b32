/*
 * Supplies a CharSequence on demand through a single getText method.
 */
package com.bratavio.core;

public interface TextProvider {

    CharSequence getText();
}
