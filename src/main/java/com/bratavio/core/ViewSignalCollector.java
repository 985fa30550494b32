/*
 * Task that reflectively calls a static target with the view, the activity and a flag. It then
 * records two view metrics in the reporter and, when the flag is on, a view description as well.
 */
package com.bratavio.core;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewSignalCollector extends MethodInvokeTask {
    private final View view;
    private final Activity activity;

    public ViewSignalCollector(TaskContext context, String name, String subName, com.google.android.gms.internal.ads.d0 parent, int messageId, int messageType, View view, Activity activity) {
        super(context, "d7iz/RaEjr4+F5KeSshTAEj7Q3zrU63hP4JJ9g4PP8N7gmW+Iw0VuVNSijbICL3k", "qWEJpfGQyAWr4gtX2zyFUAILvlzTpMpm09EeOcWOxm8=", parent, messageId, 62);
        this.view = view;
        this.activity = activity;
    }

    @Override
    protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        // A null view skips the call entirely, so nothing is recorded.
        if (view == null) return;

        Flag2<Boolean> scrollable = ConfigKeys.viewDescriptionEnabled;
        boolean hasScroll = AdsComponents.getFlagStore().read(scrollable).booleanValue();

        // The result must be an array: slots 0 and 1 hold Long metrics, and slot 2 holds a String
        // that is read only when hasScroll is true.
        Object[] results = (Object[]) super.method.invoke(null, new Object[]{this.view, this.activity, hasScroll});

        // Holding the reporter's lock makes the two or three setters one update for other code
        // that locks the same reporter.
        synchronized (reporter) {
            reporter.setFirstViewMetric((Long) results[0]);
            reporter.setSecondViewMetric((Long) results[1]);
            if (hasScroll) {
                reporter.setViewDescription((String) results[2]);
            }
        }
    }
}
