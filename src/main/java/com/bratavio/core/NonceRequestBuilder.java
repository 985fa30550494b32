/*
 * Builds a NonceRequest from a required nonce and an optional timestamp; setNonce rejects null at
 * once, and build fails if setNonce was never called.
 */
package com.bratavio.core;

final class NonceRequestBuilder extends AttestationRequest.Builder {
  private String nonce;

  private Long timestamp;

  @Override
  public final AttestationRequest build() {
    String nonce = this.nonce;
    if (nonce == null) {
      throw new IllegalStateException("Missing required properties: nonce");
    } else {
      // The timestamp may still be null here.
      return new NonceRequest(nonce, this.timestamp, null);
    }
  }

  @Override
  public final AttestationRequest.Builder setNonce(String nonce) {
    if (nonce == null) {
      throw new NullPointerException("Null nonce");
    } else {
      this.nonce = nonce;
      return this;
    }
  }

  NonceRequestBuilder() {
  }
}
