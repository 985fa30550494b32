/*
 * An Atom of the given type that carries a CodedByteReader as its payload.
 */
package com.bratavio.core;

final class TaggedValue extends Atom {
  public final CodedByteReader value;

  public TaggedValue(int type, CodedByteReader reader) {
    super(type);
    value = reader;
  }
}
