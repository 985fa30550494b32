/*
 * Key factory for a composite key format with an AES-CTR part and an HMAC part, built on
 * KeyManagerBase. parseKeyFormat reads serialized bytes into an e9 format. validateKeyFormat
 * checks each part with its own key manager's factory. createKey asks the same factories for the
 * two keys and joins them into one b9 key through the a9 builder.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.b9;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.zzesf;

final class AdsMessageType
        extends KeyManagerBase {
    final AesCtrHmacAeadKeyManager keyManager;

    AdsMessageType(AesCtrHmacAeadKeyManager keyManager, Class class1) {
        super(class1);
        this.keyManager = keyManager;
    }

    @Override
    public final ProtoMessage parseKeyFormat(zzesf serialized) {
        return e9.jijijillijiljll11(serialized, ExtensionRegistry.getInstance());
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) {
        // The checks run in this order: the AES-CTR part through AesCtrKeyFactory, then the HMAC
        // part through HmacKeyManager's factory, then KeyChecks.validate on a value read from the
        // AES-CTR part.
        e9 keyFormat = (e9) message;
        KeyManagerBase<k9, h9> aesCtrFactory = new AesCtrKeyManager().createKeyFactory();
        k9 aesCtrFormat = keyFormat.iljilijlililijlij();
        ((AesCtrKeyFactory) aesCtrFactory).validateKeyFormat(aesCtrFormat);
        new HmacKeyManager().createKeyFactory().validateKeyFormat(keyFormat.lijiljiiljilijiji());
        KeyChecks.validate(keyFormat.iljilijlililijlij().lijiljiiljilijiji());
    }

    @Override
    public final Object createKey(ProtoMessage message) {
        // The AES-CTR key comes from the static createAesCtrKey and the HMAC key from a fresh
        // HmacKeyManager factory; the builder then gets both keys and 0 before it builds.
        e9 keyFormat = (e9) message;
        new AesCtrKeyManager();
        h9 aesCtrKey = AesCtrKeyFactory.createAesCtrKey(keyFormat.iljilijlililijlij());

        Object hmacKey = new HmacKeyManager()
                .createKeyFactory()
                .createKey(keyFormat.lijiljiiljilijiji());

        a9 builder = b9.li111i1ll11illjj1();
        builder.jijii1lllijlijl11(aesCtrKey);
        builder.l11jliijijii1ljij((sb) hmacKey);
        builder.llijlijlli1iljjij(0);
        return (b9) builder.l1ji1lilijlij1jji();
    }
}
