/*
 * Implements an OutputStream that discards every byte written to it, while the array overloads
 * still reject a null array.
 */
package com.bratavio.core;

import java.io.OutputStream;

final class NullOutputStream2 extends OutputStream {
   @Override
   public final void write(int b) {
   }

   @Override
   public final void write(byte[] b) {
      // Calling getClass on a null array throws NullPointerException, so discarding still
      // validates the argument.
      b.getClass();
   }

   @Override
   public final void write(byte[] b, int off, int len) {
      b.getClass();
   }

   @Override
   public final String toString() {
      return "ByteStreams.nullOutputStream()";
   }
}
