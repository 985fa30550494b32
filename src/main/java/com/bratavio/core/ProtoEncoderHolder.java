/*
 * Encodes any value to protobuf bytes with one static encoder built from
 * ProtoEncoderConfig.CONFIG; subclasses supply an EncodedEventBatch through getTransportInfo.
 */
package com.bratavio.core;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtoEncoderHolder {
   private static final ProtobufEncoder protoEncoder = ProtobufEncoder.builder().jjiiijliillliliil(ProtoEncoderConfig.CONFIG).build();

   private ProtoEncoderHolder() {
   }

   public static byte[] encode(Object value) {
      return protoEncoder.encode(value);
   }

   public abstract EncodedEventBatch getTransportInfo();
}
