/*
 * Empty final class with no fields or methods of its own.
 */
package com.bratavio.core;

public final class PlaceholderHolder5 {
    
}
