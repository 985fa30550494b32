/*
 * Validates a parallelism level and throws an IllegalArgumentException whose message names the
 * rejected value.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class ParallelismKt {
    public static final void checkParallelism(int $this$checkParallelism) {
        // Zero and negative levels fail, and 1 is the smallest accepted.
        if ($this$checkParallelism < 1) {
            String s = Intrinsics.stringPlus("Expected positive parallelism level, but got ", $this$checkParallelism);
            throw new IllegalArgumentException(s.toString());
        }
    }
}
