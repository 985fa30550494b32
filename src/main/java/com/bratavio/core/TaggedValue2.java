/*
 * Wraps a string and prints it between angle brackets, so "abc" prints as <abc>.
 */
package com.bratavio.core;

public final class TaggedValue2 {
   public final String value;

   public TaggedValue2(final String value) {
      this.value = value;
   }

   @Override
   public String toString() {
      return "<" + value + ">";
   }
}
