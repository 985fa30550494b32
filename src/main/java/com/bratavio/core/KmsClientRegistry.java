/*
 * Keeps a process-wide list of ConfigProvider2 clients and returns the first enabled one, throwing
 * GeneralSecurityException when none is enabled. The list is copy-on-write, so add can run while a
 * lookup iterates over its own snapshot.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
    private static final CopyOnWriteArrayList<ConfigProvider2> clients = new CopyOnWriteArrayList();

    public static ConfigProvider2 getKmsClient(String keyUri) {
        try {
            Iterator iterator = clients.iterator();
            while (iterator.hasNext()) {
                ConfigProvider2 configProvider;
                // The match rests on isEnabled() alone; keyUri is not handed to the client and
                // only feeds the error message below.
                if (!(configProvider = (ConfigProvider2)iterator.next()).isEnabled()) {
                    continue;
                }
                return configProvider;
            }
            String uri = String.valueOf(keyUri);
            // String.valueOf turns a null keyUri into the text "null", which is then appended; an
            // empty URI yields the bare prefix.
            throw new GeneralSecurityException(uri.length()!=0 ? "No KMS client does support: ".concat(uri) : new String("No KMS client does support: "));
        } catch (Throwable thrown) {
            // GeneralSecurityException is checked, so it goes out unchanged through sneakyThrow
            // and the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers a client; lookups consider clients in registration order.
     */
    public static void add(ConfigProvider2 client) {
        clients.add(client);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so it never fails, and the declared return value is
        // never produced.
        throw (T) thrown;
    }

}
