/*
 * Hands out a fresh random UUID string on each get, after InitGuard.ensureInitialized; getInstance
 * returns the shared ConstantsHolder3.codecInstance.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Provides random UUID strings.
 */
public final class UuidIdGenerator implements Factory<String> {

    @Override
    public String get() {
        InitGuard.ensureInitialized();
        String newId = UUID.randomUUID().toString();
        Intrinsics.checkNotNull(newId);
        return newId;
    }

    public static UuidIdGenerator getInstance() {
        return ConstantsHolder3.codecInstance;
    }
}
