/*
 * Maps the screen-time module's layout resource ids to their generated binding classes for Android
 * data binding. A static SparseIntArray assigns each of seven layouts a local id from 1 to 7.
 * getDataBinder switches on that id after checking that the root view's tag names the expected
 * layout. Layouts this mapper does not know fall through to null, and collectDependencies supplies
 * two further mappers that data binding can consult for them.
 */
package com.bratavio.platform.screentime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import com.bratavio.core.FragmentBinding;
import com.bratavio.core.SetAppTimeBinding;
import com.bratavio.core.LayoutResources;
import com.bratavio.core.LockedScreenBinding;
import com.bratavio.core.ScreenTimeBinding;
import com.bratavio.core.ScreenTimeBindingImpl;
import com.bratavio.core.SetAppTimeListBindingImpl;
import com.bratavio.core.TimeSetDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local ids 1 to 7; SparseIntArray.get returns 0
     * for a missing key, which every lookup here treats as unknown.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutIds = sparseIntArray;
        sparseIntArray.put(LayoutResources.activity_screen_time, 1);
        layoutIds.put(LayoutResources.fragment_screen_time, 2);
        layoutIds.put(LayoutResources.fragment_screen_time_info, 3);
        layoutIds.put(LayoutResources.fragment_screen_time_report, 4);
        layoutIds.put(LayoutResources.fragment_set_app_time, 5);
        layoutIds.put(LayoutResources.set_app_time_list, 6);
        layoutIds.put(LayoutResources.time_set_dialog, 7);
    }

    /**
     * Multi-root variant: for a known layout it only checks that the first view carries a tag,
     * then returns null in every case, so no multi-root binding comes from this mapper. A null or
     * empty array skips the check entirely.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        if (viewArr != null) {
            if (viewArr.length != 0) {
                if (!(layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // Base adapters come first, then the design system module, giving access to their bindings
        // and ids.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // A layout id that was never put into layoutIds yields 0, which skips straight to the
        // final null.
        int localId = layoutIds.get(i);
        if (localId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Each case demands the exact tag generated for the layout's first configuration,
                // of the form "layout/<name>_0". A different tag, such as another layout's, throws
                // IllegalArgumentException naming what was received.
                switch (localId) {
                    case 1:
                        if (!"layout/activity_screen_time_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_screen_time is invalid. Received: " + tag);
                        }
                        return new FragmentBinding(bindingComponent, view);
                    case 2:
                        if (!"layout/fragment_screen_time_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_screen_time is invalid. Received: " + tag);
                        }
                        return new ScreenTimeBindingImpl(bindingComponent, view);
                    case 3:
                        if (!"layout/fragment_screen_time_info_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_screen_time_info is invalid. Received: " + tag);
                        }
                        return new LockedScreenBinding(bindingComponent, view);
                    case 4:
                        if (!"layout/fragment_screen_time_report_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_screen_time_report is invalid. Received: " + tag);
                        }
                        return new ScreenTimeBinding(bindingComponent, view);
                    case 5:
                        if (!"layout/fragment_set_app_time_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_set_app_time is invalid. Received: " + tag);
                        }
                        return new SetAppTimeBinding(bindingComponent, view);
                    case 6:
                        if (!"layout/set_app_time_list_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for set_app_time_list is invalid. Received: " + tag);
                        }
                        return new SetAppTimeListBindingImpl(bindingComponent, view);
                    case 7:
                        if (!"layout/time_set_dialog_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for time_set_dialog is invalid. Received: " + tag);
                        }
                        return new TimeSetDialogBinding(bindingComponent, view);
                }
            } else {
                // A known layout whose root view lacks a tag cannot be verified, so this throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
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
