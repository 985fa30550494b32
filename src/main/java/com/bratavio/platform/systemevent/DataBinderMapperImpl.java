/*
 * Acts as the data binding mapper for a module whose layoutIds table holds no entries. Both
 * getDataBinder overloads would throw for a registered id on a view without a tag. With the table
 * empty, they always return null, and binding for shared layouts falls to the base adapter and
 * platform mappers that collectDependencies returns.
 */
package com.bratavio.platform.systemevent;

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
     * The table is empty, so get returns 0 for any id and no id is recognised here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray (0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View[] viewArr, int i)
    {
        // The zero lookup ends the check before the tag is read, so a null array is never indexed.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get (i) > 0 && viewArr[0].getTag() == null)
        {
            throw new RuntimeException ("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies()
    {
        // The capacity of 3 is only an initial size; two mappers are actually added.
        ArrayList arrayList = new ArrayList (3);
        arrayList.add (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add (new com.bratavio.platform.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder (DataBindingComponent dataBindingComponent, View view, int i)
    {
        // This condition is always false here, so a null view passes through and the method
        // returns null.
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
