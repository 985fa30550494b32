/*
 * Wraps a keyset and turns it into a usable primitive. getPrimitive finds the wrapper class for
 * the requested type, builds a primitive set from the keyset's enabled entries, marks the primary
 * entry and passes the set to Registry.wrap. Instances come only from create, which refuses empty
 * keysets.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzeoa;

import java.security.GeneralSecurityException;
import java.util.Iterator;

public final class KeysetHandle {
  private final com.google.android.gms.internal.ads.oc keyset;

  static final KeysetHandle create(com.google.android.gms.internal.ads.oc keyset)
      throws GeneralSecurityException {
    // A null keyset, or one whose jijijillijiljll11() value is zero or less, is rejected, so every
    // handle holds a keyset that passed this check.
    if (keyset == null || keyset.jijijillijiljll11() <= 0) {
      throw new GeneralSecurityException("empty keyset");
    } else {
      return new KeysetHandle(keyset);
    }
  }

  public final <P> P getPrimitive(Class<P> classObject) {
    try {
      Class<?> wrapperClass = Registry.getInputPrimitive(classObject);
      if (wrapperClass == null) {
        String className = String.valueOf(classObject.getName());
        throw new GeneralSecurityException(className.length() != 0 ? "No wrapper found for ".concat(className) : new String("No wrapper found for "));
      } else {
        ProviderContext primitiveSet;

        KeysetUtil.validateKeyset(keyset);
        primitiveSet = ProviderContext.create(wrapperClass);
        Iterator<com.google.android.gms.internal.ads.nc> protoMessageIterator = keyset.lijiljiiljilijiji().iterator();
        while (protoMessageIterator.hasNext()) {
          com.google.android.gms.internal.ads.nc protoMessage = protoMessageIterator.next();
          // Entries in any state other than ENABLED are skipped and never reach the primitive set.
          if (protoMessage.jijijillijiljll11() == zzeoa.ENABLED) {
            PrimitiveEntry primitiveEntry = primitiveSet.addPrimitive(
                Registry.getPrimitive(
                    protoMessage.lijiljiiljilijiji(), wrapperClass), protoMessage);
            // The entry whose ll11illjijijilli1 value equals the keyset's iljilijlililijlij value
            // becomes the primary.
            if (protoMessage.ll11illjijijilli1() == keyset.iljilijlililijlij()) {
              primitiveSet.setPrimary(primitiveEntry);
            }
          }
        }

        return (P) Registry.wrap(primitiveSet, classObject);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final String toString() {
    return KeysetUtil.getKeysetInfo(keyset).toString();
  }

  private KeysetHandle(com.google.android.gms.internal.ads.oc c) {
    keyset = c;
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
