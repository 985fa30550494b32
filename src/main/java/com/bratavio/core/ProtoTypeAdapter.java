/*
 * Ties a key-manager base to one key format: validateKeyFormat checks the size the format asks
 * for, createKey fills a new key with that many random bytes, and parseKeyFormat rebuilds the
 * format from serialized bytes. Each method casts the incoming format to ca, so a format of any
 * other type fails with a ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

final class ProtoTypeAdapter extends KeyManagerBase {
    final KeyManagerOwner owner;

    ProtoTypeAdapter(KeyManagerOwner owner, Class cls) {
        super(cls);
        this.owner = owner;
    }

    @Override
    public final void validateKeyFormat(ProtoMessage format) {
        com.google.android.gms.internal.ads.ca keyFormat = (com.google.android.gms.internal.ads.ca) format;
        KeyChecks.validateKeySize(keyFormat.iljilijlililijlij());
    }

    @Override
    public final Object createKey(ProtoMessage format) {
        com.google.android.gms.internal.ads.ca keyFormat = (com.google.android.gms.internal.ads.ca) format;
        com.google.android.gms.internal.ads.y9 builder = com.google.android.gms.internal.ads.z9.ll11illjijijilli1();
        // The random byte count comes from the same format call that validateKeyFormat checks, so
        // the key length matches the size already validated.
        builder.jijii1lllijlijl11(zzesf.e(RandomBytes.generate(keyFormat.iljilijlililijlij())));
        builder.llijlijlli1iljjij(0);
        return (com.google.android.gms.internal.ads.z9) builder.l1ji1lilijlij1jji();
    }

    @Override
    public final ProtoMessage parseKeyFormat(zzesf serialized) {
        return com.google.android.gms.internal.ads.ca.lijiljiiljilijiji(serialized, ProtoExtensions.getInstance());
    }
}
