/*
 * Supplies a Boolean constraint value from the cache store of the container built for the given
 * context and executor, selects work specs whose ijijijljiijijliil_7 check returns true, and
 * reports the negation of that value.
 */
package com.bratavio.core;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class ConstraintFilter extends ConstraintWatcher<Boolean> {

    public ConstraintFilter(Context context, ExecutorProvider4 executor) {
        super(ServiceContainer.getInstance(context, executor).getCacheStore());
    }

    @Override
    boolean invert(Boolean networkStatus) {
        // We flip the logic here.
        return !networkStatus;
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.ijijijljiijijliil_7.ijiijjliiiliijiil();
    }
}
