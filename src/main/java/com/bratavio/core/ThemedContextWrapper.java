/*
 * Wraps a Context so that getTheme returns the base context's theme; the constructor stores the
 * base context and then runs ContextCheck2.check on it.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class ThemedContextWrapper extends ContextWrapper
{
    private final Context baseContext;
    
    public ThemedContextWrapper(final Context baseContext) {
        super(baseContext);
        this.baseContext = baseContext;
        ContextCheck2.check(baseContext);
    }
    
    @Override
    public Resources.Theme getTheme() {
        return this.baseContext.getTheme();
    }
}
