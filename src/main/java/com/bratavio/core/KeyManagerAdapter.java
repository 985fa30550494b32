/*
 * Handles key formats for the ia type. It checks the format's size value, parses serialized
 * formats, and builds fa keys through the fa builder.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.zzesf;

/**
 *  Creates {@code fa} keys filled with random bytes of the size given by an {@code ia} key format.
 */
final class KeyManagerAdapter extends KeyManagerBase {

  final KeyManagerHolder keyManager;

  KeyManagerAdapter(KeyManagerHolder keyManager, Class primitiveClass) {
    super(primitiveClass);
    this.keyManager = keyManager;
  }

  @Override
  public final void validateKeyFormat(ProtoMessage messageLite) {
    // createKey reads this same value as the number of random bytes, so a format that passes here
    // decides the key length.
    KeyChecks.validateKey(((ia) messageLite).iljilijlililijlij());
  }

  @Override
  public final Object createKey(ProtoMessage messageLite) {
    ia keyFormat = (ia) messageLite;
    ea keyBuilder = fa.ll11illjijijilli1();
    keyBuilder.jijii1lllijlijl11(zzesf.e(RandomUtils.generateBytes(keyFormat.iljilijlililijlij())));
    // The second builder field is fixed at 0 for every new key.
    keyBuilder.llijlijlli1iljjij(0);
    return keyBuilder.l1ji1lilijlij1jji();
  }

  @Override
  public final jt7 parseKeyFormat(zzesf byteString) {
    // The format is parsed using the shared ExtensionRegistry instance.
    return ia.lijiljiiljilijiji(
        byteString, ExtensionRegistry.getInstance());
  }
}
