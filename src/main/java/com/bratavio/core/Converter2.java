/*
 * Declares a generic conversion from a `zzbhx` value to a `T`.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzbhx;

interface Converter2<T> {
    T convert(zzbhx value);
}
