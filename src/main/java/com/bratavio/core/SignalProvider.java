/*
 * Package-private interface whose single method supplies a signals object.
 */
package com.bratavio.core;

interface SignalProvider {

    com.google.android.gms.internal.ads.q3 getSignals();
}
