/*
 * Parses serialized bytes into a KeysetHandle and refuses any input whose entries carry secret key
 * material.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzett;

import java.security.GeneralSecurityException;

/**
 * Static methods for parsing public {@link KeysetHandle}s from serialized bytes
 */
@Deprecated
public final class KeysetParser
{
    @Deprecated
    public static final KeysetHandle parsePublicKeyset(byte[] bytesArray) throws GeneralSecurityException
    {
        try
        {
            // Declares the parse exception handled below.
            if (false)
            {
                throw (zzett) null;
            }
            // Parses with the shared ExtensionRegistry; the catch below turns a zzett thrown here
            // into GeneralSecurityException("invalid keyset").
            oc keyset = oc.ll11illjijijilli1(bytesArray, ExtensionRegistry.getInstance());

            for (nc key : keyset.lijiljiiljilijiji())
            {
                // The type each entry reports is checked against three zzenx values, and one match
                // rejects the whole input. An empty entry list passes the loop unchecked and goes
                // straight to KeysetHandle.create.
                if (key.lijiljiiljilijiji().jijijillijiljll11() == zzenx.UNKNOWN_KEYMATERIAL || key.lijiljiiljilijiji().jijijillijiljll11() == zzenx.SYMMETRIC || key.lijiljiiljilijiji().jijijillijiljll11() == zzenx.ASYMMETRIC_PRIVATE)
                {
                    throw new GeneralSecurityException("keyset contains secret key material");
                }
            }
            return KeysetHandle.create(keyset);
        }
        catch (zzett e) {
            throw new GeneralSecurityException("invalid keyset");
        }
    }
}
