/*
 * Turns a layout resource id and its root view into the generated binding object for nine
 * phone-boost layouts, covering the activity, its fragments and the parent and child rows of the
 * junk list. A static table maps each layout id to an index from 1 to 9. The single-view
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the binding class for that case. Ids outside the table
 * produce null, and collectDependencies names two further mappers.
 */
package com.bratavio.platform.phoneboost;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.FragmentPhoneBoostBinding;
import com.bratavio.core.JunkCleanerBinding;
import com.bratavio.core.JunkItemBinding;
import com.bratavio.core.LayoutIds3;
import com.bratavio.core.MemoryCleanBinding;
import com.bratavio.core.MemoryCleanBinding2;
import com.bratavio.core.MemoryCleanedBinding;
import com.bratavio.core.PhoneBoostBinding;
import com.bratavio.core.StartBoostBinding;
import com.bratavio.core.SubListItemBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used below.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

  static {
    // The indexes are 1-based because SparseIntArray.get returns 0 for unknown keys, which the
    // lookups below treat as "not handled here".
    LAYOUT_IDS.put(LayoutIds3.activity_phone_boost, 1);
    LAYOUT_IDS.put(LayoutIds3.expanded_junk_data_child_list, 2);
    LAYOUT_IDS.put(LayoutIds3.expanded_junk_data_parent_list, 3);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost, 4);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost_everything_alright, 5);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost_info, 6);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost_junk, 7);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost_junk_clear, 8);
    LAYOUT_IDS.put(LayoutIds3.fragment_phone_boost_result, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before views[0] would be dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    // For one of the nine layouts, this only enforces a tag on the first view and then still
    // returns null; no binding is built for view arrays.
    if(LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of mappers added; unlike the permission module, no
    // app-level mapper is listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper supplied by the data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_phone_boost_junk maps to 7 and yields a JunkCleanerBinding once the
    // tag check passes. An unknown id maps to 0 and skips straight to the null at the end.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root for a mapped layout is treated as a hard error, not as "not found".
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string is accepted. Any other tag ends the case with an
          // IllegalArgumentException showing the tag that was received, so no case falls through
          // to the next.
          if ("layout/activity_phone_boost_0".equals(tag)) {
            return new PhoneBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_boost is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/expanded_junk_data_child_list_0".equals(tag)) {
            // The child rows of the expanded junk list bind through SubListItemBinding, and the
            // parent rows through JunkItemBinding in case 3.
            return new SubListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expanded_junk_data_child_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/expanded_junk_data_parent_list_0".equals(tag)) {
            return new JunkItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expanded_junk_data_parent_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_phone_boost_0".equals(tag)) {
            return new FragmentPhoneBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_phone_boost_everything_alright_0".equals(tag)) {
            return new MemoryCleanedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost_everything_alright is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_phone_boost_info_0".equals(tag)) {
            return new StartBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost_info is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_phone_boost_junk_0".equals(tag)) {
            return new JunkCleanerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost_junk is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_phone_boost_junk_clear_0".equals(tag)) {
            return new MemoryCleanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost_junk_clear is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_phone_boost_result_0".equals(tag)) {
            return new MemoryCleanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_boost_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the nine table entries.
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
