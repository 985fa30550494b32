/*
 * Acts as the data binding mapper for a module that has no layout ids of its own in layoutIds.
 * Both getDataBinder overloads check that table and throw only for a registered id on a view
 * without a tag. Since the table is empty, they always return null, and the three mappers from
 * collectDependencies handle the actual binding, including the design system one.
 */
package com.bratavio.platform.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * An empty table makes get return 0 for every id, so no id is treated as belonging here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray (0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View[] viewArr, int i)
    {
        // The zero lookup stops the check early, so a null or empty array is never indexed.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get (i) > 0 && viewArr[0].getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies()
    {
        // The capacity of 5 is only an initial size; three mappers are added, one more than the
        // other module mappers, because of the design system library.
        ArrayList arrayList = new ArrayList (5);
        arrayList.add (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View view, int i)
    {
        // This is always false with the table empty, so the view's tag is never read.
        if (layoutIds.get (i) > 0 && view.getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Bindings are looked up here by layout id only; 0 leaves a tag to the other mappers.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts of this module declare no variables by name.
        return null;
    }
}
