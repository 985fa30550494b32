package com.bratavio.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzasi;

import java.util.concurrent.ConcurrentHashMap;

public final class RtbAdapterCache {

    private final ConcurrentHashMap<String, zzasi> adapters = new ConcurrentHashMap<>();
    private final Repository2 rtbClient;


    public RtbAdapterCache(Repository2 rtbClient) {
        this.rtbClient = rtbClient;
    }

    public final void createAdapter(String adapterClassName) {
        try {
            zzasi newAdapter = rtbClient.createAdapter(adapterClassName);
            adapters.put(adapterClassName, newAdapter);
        } catch (RemoteException e) {
            AdsLogger.log("Couldn't create RTB adapter : ", e);
        }
    }

    public final zzasi getAdapter(String adapterClassName) {
        if (adapters.containsKey(adapterClassName)) {
            return adapters.get(adapterClassName);
        }
        return null;
    }
}
