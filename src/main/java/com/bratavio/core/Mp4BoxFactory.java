/*
 * Singleton factory that builds MoovBox for "moov", MovieHeaderBox for "mvhd" and a GenericBox
 * keeping the type otherwise; userType and parent are ignored.
 */
package com.bratavio.core;

final class Mp4BoxFactory extends BoxFactory {
  static final Mp4BoxFactory INSTANCE = new Mp4BoxFactory();

  @Override
  public final StreamSink createBox(String boxType, byte[] userType, String parent) {
    if ("moov".equals(boxType)) {
      return new MoovBox();
    } else if ("mvhd".equals(boxType)) {
      return new MovieHeaderBox();
    }
    return new GenericBox(boxType);
  }
}
