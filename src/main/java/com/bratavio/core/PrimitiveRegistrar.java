package com.bratavio.core;

import java.security.GeneralSecurityException;

@Deprecated
public final class PrimitiveRegistrar {
  /** Returns the primitive pointed to by {@code keyHandle}. */
  @Deprecated
  public static MacComputer macComputer(KeyHandle keyHandle) throws GeneralSecurityException {
    // Registration runs on every call, before keyHandle is asked for the primitive.
    MacRegistrar.register(new MacRegistration());
    // Any GeneralSecurityException from registration or lookup propagates to the caller.
    return keyHandle.getPrimitive(MacComputer.class);
  }
}
