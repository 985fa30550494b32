/*
 * Builds a blocked-impression report for a given package and sends it through
 * ImpressionReportTask. The report pairs the host app's own package with BLOCKED_IMPRESSION, nests
 * the given package with BLOCKED_REASON_BACKGROUND, and runs with the context and looper stored at
 * construction.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzdzr;
import com.google.android.gms.internal.ads.zzdzy;

public final class BlockedAdReporter {
    private final Context context;
    private final Looper looper;

    public final void reportBlockedBackground(String packageName) {
        // The host package comes from the stored context, while the argument names the package
        // that was blocked.
        com.google.android.gms.internal.ads.q5 q5Var = com.google.android.gms.internal.ads.t5.iljilijlililijlij();
        q5Var.jijii1lllijlijl11(this.context.getPackageName());
        q5Var.llijlijlli1iljjij(zzdzy.BLOCKED_IMPRESSION);
        com.google.android.gms.internal.ads.n5 n5Var = com.google.android.gms.internal.ads.o5.iljilijlililijlij();
        n5Var.jijii1lllijlijl11(packageName);
        n5Var.llijlijlli1iljjij(zzdzr.BLOCKED_REASON_BACKGROUND);
        // The nested builder is attached before the outer one is built, so the reason is part of
        // the finished report.
        q5Var.l11jliijijii1ljij(n5Var);
        com.google.android.gms.internal.ads.t5 t5Var = (com.google.android.gms.internal.ads.t5) q5Var.l1ji1lilijlij1jji();
        Context context = this.context;
        Looper looper = this.looper;
        new ImpressionReportTask(context, looper, t5Var).report();
    }

    public BlockedAdReporter(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }
}
