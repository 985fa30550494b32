/*
 * Deprecated placeholder whose only method throws NullPointerException through throw null.
 */
package com.bratavio.core;

@Deprecated()
public class DeprecatedStub {

    public void throwUnsupported() {
        throw null;
    }

}
