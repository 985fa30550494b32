/*
 * Turns a layout resource id and its root view into the generated binding object for five
 * permission-screen layouts. A static table maps each layout id to an index from 1 to 5. The
 * single-view getDataBinder then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before constructing the matching binding class. Layout ids outside the
 * table give null, and collectDependencies names three further mappers.
 */
package com.bratavio.platform.permissionmanager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.LayoutIds2;
import com.bratavio.core.PermissionBinding;
import com.bratavio.core.PermissionItemBinding2;
import com.bratavio.core.PermissionScreenBinding;
import com.bratavio.core.PermissionViewBinding;
import com.bratavio.core.PermissionsBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used below.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
    // mean "not in this table".
    LAYOUT_IDS.put(LayoutIds2.activity_permissions, 1);
    LAYOUT_IDS.put(LayoutIds2.activity_system_setting_permissions, 2);
    LAYOUT_IDS.put(LayoutIds2.permission_detail_view, 3);
    LAYOUT_IDS.put(LayoutIds2.permission_view, 4);
    LAYOUT_IDS.put(LayoutIds2.setup_lock_screen_permission, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout this only requires a tag on the first view; the method returns null in
    // every case, including when that check passes.
    if(LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data-binding library's own base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The layouts of the feature packages without a mapper of their own are mapped by the app mapper.
    result.add(new com.bratavio.platform.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of permission_view gives 4 and reaches the PermissionViewBinding case,
    // while an unmapped id gives 0 and falls through to the final null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Mapped layouts must carry a tag; a missing one is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other value, such as another layout's tag,
          // throws an IllegalArgumentException that includes the received tag.
          if ("layout/activity_permissions_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_system_setting_permissions_0".equals(tag)) {
            return new PermissionScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting_permissions is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/permission_detail_view_0".equals(tag)) {
            return new PermissionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_detail_view is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/permission_view_0".equals(tag)) {
            return new PermissionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/setup_lock_screen_permission_0".equals(tag)) {
            return new PermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_lock_screen_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside LAYOUT_IDS.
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
