/*
 * Holds the int resource id newsVisited as a non-final static field.
 */
package com.bratavio.core;

public final class ResourceIds4 {
   public static int newsVisited = 2131034159;
}
