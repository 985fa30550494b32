/*
 * Abstract strategy with one method that takes two throwables for handling suppressed exceptions;
 * subclasses decide how it is done.
 */
package com.bratavio.core;

abstract class ThrowableSuppressionStrategy {
   private static final Throwable[] SUPPRESSED_EMPTY = new Throwable[0];

   public abstract void addSuppressed(Throwable throwable1, Throwable throwable2);
}
