/*
 * Contract for a per-key-type manager. It parses and serializes keys supplied as zzesf, builds
 * primitives of type P either from a serialized key or from a parsed ProtoMessage, and reports its
 * primitive class and key type string. Only getPrimitive declares GeneralSecurityException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public interface KeyManager<P> {

    P createPrimitive(zzesf serializedKey);

    P getPrimitive(ProtoMessage key) throws GeneralSecurityException;

    ProtoMessage parseKey(zzesf serializedKey);

    Class<P> getPrimitiveClass();

    String getKeyType();

    com.google.android.gms.internal.ads.cc serializeKey(zzesf serializedKey);
}
