/*
 * Maps a key of containing message and field number to a GeneratedExtension, and hands out two
 * lazily created shared registries. getInstance yields the empty registry EMPTY, while
 * getFullInstance builds one through RegistryLoader on first use. Both use double-checked locking
 * on the class, with volatile fields so another thread sees a fully published instance.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {

    private static volatile ExtensionRegistry instance;

    private static volatile ExtensionRegistry fullInstance;

    static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = EMPTY;
                }
            }
        }
        return result;
    }

    public static ExtensionRegistry getFullInstance() {
        ExtensionRegistry result = fullInstance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                result = fullInstance;
                if (result == null) {
                    fullInstance = result =
                            RegistryLoader.load(ExtensionRegistry.class);
                }
            }
        }
        return result;
    }

    public final <ContainingType extends ProtoMessage>
    GeneratedExtension<ContainingType, ?>
    findExtensionByNumber(final ContainingType containingType, final int number) {
        // A fresh ExtensionKey is built per call, so the lookup depends on ExtensionKey's equals
        // and hashCode; a pair that was never registered returns null. The cast is unchecked.
        return (GeneratedExtension<ContainingType, ?>)extensionsByKey.get(
                new ExtensionKey(containingType, number));
    }

    private final Map<ExtensionKey, GeneratedExtension<?, ?>> extensionsByKey;

    ExtensionRegistry() {
        this.extensionsByKey = new HashMap<>();
    }

    ExtensionRegistry(boolean empty) {
        // The flag's value is ignored, so false also gives an immutable empty map; every lookup on
        // such a registry returns null.
        this.extensionsByKey = Collections.emptyMap();
    }
}
