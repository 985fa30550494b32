/*
 * Provider that holds three injected wu7 providers. Each call of its value method reads each
 * provider and builds a new zzdql from the s4, c97 and aa7 values, in that order.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzdql;

public final class k97 implements mu7 {
    private final wu7<com.google.android.gms.internal.ads.s4> ijijijljiijijliil;
    private final wu7<c97> jiijijliillliliil;
    private final wu7<aa7> iillliljiijijljji;

    public k97(wu7<com.google.android.gms.internal.ads.s4> s4Provider, wu7<c97> c97Provider, wu7<aa7> aa7Provider) {
        this.ijijijljiijijliil = s4Provider;
        this.jiijijliillliliil = c97Provider;
        this.iillliljiijijljji = aa7Provider;
    }

    @Override
    public final Object ijijijljiijijliil() {
        // The reads run one after another before construction, so an exception from any provider
        // means no zzdql is built.
        com.google.android.gms.internal.ads.s4 s4Value = this.ijijijljiijijliil.ijijijljiijijliil();
        c97 c97Value = this.jiijijliillliliil.ijijijljiijijliil();
        aa7 aa7Value = this.iillliljiijijljji.ijijijljiijijliil();
        return new zzdql(s4Value, c97Value, aa7Value);
    }
}
