/*
 * Holds a single resource identifier in a non-final static field.
 */
package com.bratavio.core;

public final class LibraryResourceIds {
    
    public static int androidx_startup = 2132017448;
    
}
