/*
 * An abstract pp whose two type arguments are both T. The constructor passes its list of is1<T>
 * straight to pp.
 */
package com.bratavio.core;

import java.util.List;

abstract class ModelListBase<T> extends pp<T, T> {

    ModelListBase(List<? extends is1<T>> list) {
        super(list);
    }
}
