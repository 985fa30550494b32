// A stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse (Play Integrity), not
// the real library: the answer to a token request.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
