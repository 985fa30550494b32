/*
 * A box whose type string is always "moov", set through the BoxBase constructor.
 */
package com.bratavio.core;

public final class MoovBox extends BoxBase {
   public MoovBox() {
      super("moov");
   }
}
