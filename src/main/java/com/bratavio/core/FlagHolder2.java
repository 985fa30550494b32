/*
 * Holds one public mutable boolean flag, false until it is set.
 */
package com.bratavio.core;

public final class FlagHolder2 {
   public boolean enabled;
}
