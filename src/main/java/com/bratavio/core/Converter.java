package com.bratavio.core;

import com.google.android.gms.internal.ads.zzcql;
import com.google.android.gms.internal.ads.zzdrl;

import org.json.JSONException;

/**
 * May throw the two SDK exception types or JSONException while converting a response.
 */
public interface Converter<I, O> {
    O convert(I response) throws zzcql, zzdrl, JSONException;

}
