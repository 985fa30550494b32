/*
 * Maps the app-lock module's layout ids to their data binding classes. A static table turns each
 * of eight layout resource ids into a case number 1 to 8. getDataBinder for a single view looks
 * that number up, checks the root view's tag against the one tag that layout expects and builds
 * the matching binding. Unknown layout ids yield null, and collectDependencies lists two further
 * mappers as dependencies.
 */
package com.bratavio.platform.applock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.ActivityAppLockBinding;
import com.bratavio.core.AppLockInfoBinding;
import com.bratavio.core.AppLockLayouts;
import com.bratavio.core.AppPinBinding;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.ConstraintDataBinding;
import androidx.databinding.DataBinderMapper;
import com.bratavio.core.FragmentAppLockAppListBinding;
import com.bratavio.core.LockBinding;
import com.bratavio.core.QhPatternLockBinding;
import com.bratavio.core.UnlockOptionsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers used in getDataBinder;
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
     * this module.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(AppLockLayouts.activity_app_lock, 1);
        layoutIds.put(AppLockLayouts.activity_overlay_lock, 2);
        layoutIds.put(AppLockLayouts.app_lock_on_app_install_activity, 3);
        layoutIds.put(AppLockLayouts.applocklist, 4);
        layoutIds.put(AppLockLayouts.fragment_app_lock_app_list, 5);
        layoutIds.put(AppLockLayouts.fragment_app_lock_info, 6);
        layoutIds.put(AppLockLayouts.fragment_app_lock_setting, 7);
        layoutIds.put(AppLockLayouts.fragment_pattern, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // This array form only validates: it throws when the layout is known here and the first
        // view has no tag, and in every other case returns null without building a binding.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // Example: for AppLockLayouts.fragment_pattern the table gives 8, so the tag must equal
        // "layout/fragment_pattern_0", and a QhPatternLockBinding is returned.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Each case accepts exactly one tag ending in _0; any other tag throws an
                // IllegalArgumentException naming the layout and the tag received.
                switch (i2) {
                    case 1:
                        if ("layout/activity_app_lock_0".equals(tag)) {
                            return new ActivityAppLockBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_overlay_lock_0".equals(tag)) {
                            return new AppPinBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_overlay_lock is invalid. Received: " + tag);
                    case 3:
                        if ("layout/app_lock_on_app_install_activity_0".equals(tag)) {
                            return new ConstraintDataBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for app_lock_on_app_install_activity is invalid. Received: " + tag);
                    case 4:
                        if ("layout/applocklist_0".equals(tag)) {
                            return new LockBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for applocklist is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_app_lock_app_list_0".equals(tag)) {
                            return new FragmentAppLockAppListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_lock_app_list is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_app_lock_info_0".equals(tag)) {
                            return new AppLockInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_lock_info is invalid. Received: " + tag);
                    case 7:
                        if ("layout/fragment_app_lock_setting_0".equals(tag)) {
                            return new UnlockOptionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_app_lock_setting is invalid. Received: " + tag);
                    case 8:
                        if ("layout/fragment_pattern_0".equals(tag)) {
                            return new QhPatternLockBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_pattern is invalid. Received: " + tag);
                    // Not reached for any value in the table, since all of them are 1 to 8 and 0
                    // is filtered out above.
                    default:
                        return null;
                }
            } else {
                // A known layout whose root view carries no tag is treated as an error rather than
                // given a null result.
                throw new RuntimeException("view must have a tag");
            }
        } else {
            // Layout ids from other modules get null here.
            return null;
        }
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
