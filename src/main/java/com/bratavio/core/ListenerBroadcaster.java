/*
 * Sends events to a set of DataEvent listeners through the inherited notifyListeners. Each public
 * method passes a callback that invokes one DataEvent method. Names do not always match their
 * targets: zza calls zzd, and zzd calls zzg.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerRegistry2<DataEvent> {
    public final void fireZze() {
        notifyListeners(DataEvent::zze);
    }

    public final void fireZzaws(zzaws request, String tag, String message) {
        // ConsumerAction carries request, tag and message to the listeners.
        notifyListeners(new ConsumerAction(request, tag, message));
    }

    public final void fireZzh() {
        notifyListeners(DataEvent::zzh);
    }

    public final void zza() {
        notifyListeners(DataEvent::zzd);
    }

    public final void zzc() {
        notifyListeners(DataEvent::zzc);
    }

    public final void zzd() {
        notifyListeners(DataEvent::zzg);
    }

    public ListenerBroadcaster(Set<ListenerHolder<DataEvent>> listeners) {
        super(listeners);
    }
}
