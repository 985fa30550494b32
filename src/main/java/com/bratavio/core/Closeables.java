/*
 * Closes an InputStream without throwing. A null stream is ignored, and an IOException from close
 * is logged at WARNING level instead of being passed to the caller.
 */
package com.bratavio.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Closeables {
   static final Logger logger = Logger.getLogger(Closeables.class.getName());

   public static void closeQuietly(@NullableDecl InputStream inputStream) {
      if (inputStream != null) {
         try {
           inputStream.close();
         } catch (IOException e) {
            logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", e);
         }
      }
   }

   /**
    * The private constructor stops this static utility class from being instantiated.
    */
   private Closeables() {
   }
}
