/*
 * Singleton Action2 that only casts its argument to AdLoadListener, so non-null values of other
 * types throw.
 */
package com.bratavio.core;

final class AdLoadListenerNoop implements Action2 {
static final Action2 INSTANCE = new AdLoadListenerNoop();

private AdLoadListenerNoop() {}

@Override
public final void accept(Object obj) {
// Only checks the argument's type
AdLoadListener listener = (AdLoadListener) obj;
}
}
