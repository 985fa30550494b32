/*
 * Binding factory whose get pulls an FdRecord from the injected provider on every call. It checks
 * the record through Preconditions2.checkNotNullProvides before returning it, typed only as
 * Object.
 */
package com.bratavio.core;

public final class FdProvider implements BindingFactory {
    private final AdResponseHolder adResponseHolder;
    private final Provider3<FdRecord> fdRecordProvider;

    @Override
    public final Object get() {
        FdRecord fdRecord = this.fdRecordProvider.get();
        Preconditions2.checkNotNullProvides(fdRecord);
        return fdRecord;
    }

    public FdProvider(AdResponseHolder adResponseHolder, Provider3<FdRecord> fdRecordProvider) {
        this.adResponseHolder = adResponseHolder;
        this.fdRecordProvider = fdRecordProvider;
    }

}
