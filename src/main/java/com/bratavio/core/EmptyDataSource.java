/*
 * Binder that adds no listeners: both bind methods return the immutable empty set for any task,
 * and the owner argument is not passed to the superclass.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

final class EmptyDataSource extends ComponentBinder {
    EmptyDataSource(Owner owner, Component component) {
        super(component, null);
    }

    @Override // com.bratavio.core.ComponentBinder
    public final Set<ListenerHolder<DataEvent>> bindToViewSet(TimeoutTask task) {
        return Collections.emptySet();
    }

    @Override // com.bratavio.core.ComponentBinder
    public final Set<ListenerHolder<ItemTwo>> bindToDataSet(TimeoutTask task) {
        return Collections.emptySet();
    }
}
