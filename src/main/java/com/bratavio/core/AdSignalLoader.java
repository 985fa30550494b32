/*
 * Builds the future for an ad request. It first hands the payload to the signal store, then starts
 * a chain with y7 and a zzcql(3), and adds one CqlTransformer step per handler name listed in the
 * SIGNAL_HANDLER_NAMES config value, looked up in the injected map. The finished chain gets a
 * ResultCallback24 on the default executor and is returned to the caller.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzcql;

import java.util.Map;

public final class AdSignalLoader implements TaskFactory {
    private final Map<String, Provider4<TaskFactory>> handlersByName;
    private final ListeningExecutor executor;
    final ListenerDispatcher2 signalStore;

    public AdSignalLoader(Map<String, Provider4<TaskFactory>> handlersByName, ListeningExecutor executor, ListenerDispatcher2 signalStore) {
        this.handlersByName = handlersByName;
        this.executor = executor;
        this.signalStore = signalStore;
    }

    @Override
    public final ListenableFuture<AdRequest6> provide(ScanResultParcel payload) {
        this.signalStore.dispatch(payload);
        ListenableFuture<AdRequest6> emptyChain = y7.jiijijliillliliil(new zzcql(3));
        Flag2<String> key = ConfigKeys.SIGNAL_HANDLER_NAMES;
        // Names are comma-split and trimmed. A name with no map entry is skipped, so the chain
        // keeps its previous value.
        for (String sigName : ConfigRegistry.getInstance().get(key).split(",")) {
            Provider4<TaskFactory> provider = this.handlersByName.get(sigName.trim());
            if (provider != null) {
                emptyChain = y7.ijiijjliiiliijiil(emptyChain, zzcql.class, new CqlTransformer(provider, payload), this.executor);
            }
        }
        y7.lijlij1lijlijll1j(emptyChain, new ResultCallback24(this), ExecutorModule.DEFAULT_EXECUTOR);
        return emptyChain;
    }
}
