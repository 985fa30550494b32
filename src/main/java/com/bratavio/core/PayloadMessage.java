/*
 * Immutable message carrying a single TimeSpan2 payload, mapped to protobuf field tag 1 and
 * created through its Builder.
 */
package com.bratavio.core;

import com.google.firebase.encoders.proto.Protobuf;

public final class PayloadMessage {
  private final TimeSpan2 payload;
  private static final PayloadMessage defaultInstance;

  public static Builder newBuilder() {
    return new Builder();
  }

  @Protobuf(tag = 1)
  public TimeSpan2 getPayload() {
    return payload;
  }

  PayloadMessage(TimeSpan2 payload) {
    this.payload = payload;
  }

  static {
    // Built with no payload set, so the default instance's payload is null.
    defaultInstance = new Builder().build();
  }

  public static final class Builder {
    /**
     * Stays null unless setPayload is called before build.
     */
    private TimeSpan2 payload = null;
    Builder() {
    }

    public PayloadMessage build() {
      return new PayloadMessage(payload);
    }

    public Builder setPayload(TimeSpan2 payload) {
      this.payload = payload;
      return this;
    }
  }
}
