/*
 * Acts as the data binding mapper for a module whose own layout table is empty. Both getDataBinder
 * overloads look the id up in layoutIds. Because the table is empty, they never throw and always
 * return null, which leaves binding to the mappers that collectDependencies lists.
 */
package com.bratavio.platform.securityadviser;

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
     * Empty table: get returns 0 for every id, so no id counts as one of this module's layouts.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray (0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View[] viewArr, int i)
    {
        // The check short-circuits on the zero lookup, so the tag is never read and the array is
        // never indexed.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get (i) > 0 && viewArr[0].getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies()
    {
        ArrayList arrayList = new ArrayList (3);
        // The capacity of 3 is only an initial size; two mappers are added, so bindings for their
        // layouts can still be found.
        arrayList.add (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View view, int i)
    {
        // With the table empty this condition is always false, so view is never dereferenced, even
        // when it is null.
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
