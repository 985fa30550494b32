package com.bratavio.platform.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.mdrs.DataBinderMapper;
import com.bratavio.mdrs.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Nothing is ever added, so every lookup yields the default 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray (0);

    @Override // com.bratavio.mdrs.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View[] viewArr, int i)
    {
        // The length test guards viewArr[0]. Because layoutIds is empty, the tag check never fires
        // and null is returned.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get (i) > 0 && viewArr[0].getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }

    @Override // com.bratavio.mdrs.DataBinderMapper
    public List collectDependencies()
    {
        // Capacity 5 matches the five mappers added. A new list is built on every call, in the
        // order shown.
        ArrayList arrayList = new ArrayList (5);
        arrayList.add (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.notifications.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // com.bratavio.mdrs.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View view, int i)
    {
        // This never throws, because layoutIds.get returns 0 for every id. The result is always
        // null.
        if (layoutIds.get (i) > 0 && view.getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }
}
