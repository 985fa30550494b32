/*
 * Returns an empty, immutable list of classes through a static helper.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.List;

public final class NoClasses implements ClassSource {
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
