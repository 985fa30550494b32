/*
 * Asynchronous function from an input, which may be null, to a ListenableFuture of the output.
 * apply may instead throw one of the listed checked exceptions.
 */
package com.bratavio.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaot;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzcql;
import com.google.android.gms.internal.ads.zzdrl;

import java.io.IOException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;

public interface RemoteFunction<I, O> {
    ListenableFuture<O> apply(@NullableDecl I input) throws RemoteException, zzaot, zzbgq, zzcql, zzdrl, IOException, JSONException;
}
