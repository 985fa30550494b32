/*
 * Key format factory tied to a KmsEnvelopeAeadKeyManager. parseKeyFormat reads a serialized format
 * with the shared ExtensionRegistry. createKey copies that format into a new cd builder, calls
 * llijlijlli1iljjij with 0 and returns the built cd.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.zzesf;

final class KeySerializerAdapter extends KeyFormatFactory {
    final KmsEnvelopeAeadKeyManager owner;

    KeySerializerAdapter(KmsEnvelopeAeadKeyManager ownerTemp, Class clazz) {
        super(clazz);
        owner = ownerTemp;
    }

    @Override
    public final ProtoMessage parseKeyFormat(zzesf fm_input) {
        return fd.jijijillijiljll11(fm_input, ExtensionRegistry.getInstance());
    }

    @Override
    public final Object createKey(ProtoMessage protoMessage) {
        // The cast throws ClassCastException when a different message type is passed.
        fd keyFormat = (fd) protoMessage;
        bd builder = cd.ll11illjijijilli1();
        builder.jijii1lllijlijl11(keyFormat);
        builder.llijlijlli1iljjij(0);
        return (cd) builder.l1ji1lilijlij1jji();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage input) {
        // Any key format is accepted; only its type is checked.
        fd keyFormat = (fd) input;
    }

}
