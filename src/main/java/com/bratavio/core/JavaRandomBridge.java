package com.bratavio.core;

import kotlin.random.Random;

/**
 * Bridge between Kotlin Random class & Java Random class.
 */
public abstract class JavaRandomBridge extends Random {
    
    /**
     * Only nextInt() is forwarded; subclasses must still implement nextBits(int).
     */
    @Override
    public int nextInt() {
        return getJavaRandom().nextInt();
    }

    public abstract java.util.Random getJavaRandom();

}
