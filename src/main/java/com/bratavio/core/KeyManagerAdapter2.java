/*
 * Key factory for a symmetric key type. Format parsing is handed to an external parser along with
 * the shared ProtoExtensions instance. Key creation fills a builder and ignores the format it is
 * given.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

/**
 * Creates version 0 keys holding 32 random bytes.
 */
final class KeyManagerAdapter2
    extends KeyFormatFactory {

  final SymmetricKeyManager keyFormat;

  KeyManagerAdapter2(SymmetricKeyManager keyFormat, Class primitiveClass) {
    super(primitiveClass);
    this.keyFormat = keyFormat;
  }

  @Override
  public final ProtoMessage parseKeyFormat(zzesf byteString) {
    return com.google.android.gms.internal.ads.ua.iljilijlililijlij(byteString, ProtoExtensions.getInstance());
  }

  @Override
  public final Object createKey(ProtoMessage keyFormat)
      {

    com.google.android.gms.internal.ads.qa builder =
            com.google.android.gms.internal.ads.ra.ll11illjijijilli1();
    builder.llijlijlli1iljjij(0);
    builder.jijii1lllijlijl11(
        zzesf.e(RandomUtils.generateBytes(32)));
    return builder.l1ji1lilijlij1jji();
  }

  @Override
  public final void validateKey(ProtoMessage keyFormat)
      {
  }
}
