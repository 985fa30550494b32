/*
 * Maps the single meta-protect signup layout to its binding class, in the same shape as the
 * privacy-advisor mapper. The layout id becomes local constant 1. The single-view getDataBinder
 * returns an EmergencyContactsBinding only when the root view's tag matches. Unknown layouts
 * return null, and the array-of-views overload either returns null or throws on an untagged first
 * view.
 */
package com.bratavio.platform.rdm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.MetaProtectSignupLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so it cannot clash with the 0 that SparseIntArray.get returns for an absent key.
   */
  private static final int LAYOUT_ACTIVITYMETAPROTECTSIGNUP = 1;

  private static final SparseIntArray sLocalLayouts = new SparseIntArray(1);

  static {
    sLocalLayouts.put(MetaProtectSignupLayout.activity_meta_protect_signup, LAYOUT_ACTIVITYMETAPROTECTSIGNUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    if(sLocalLayouts.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a tagged view for this layout gets no binding from this overload.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id other than the signup layout reads 0 here and returns null.
    if(sLocalLayouts.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(sLocalLayouts.get(layoutId)) {
      case LAYOUT_ACTIVITYMETAPROTECTSIGNUP: {
        // Any other tag for this layout throws below, so a root view from the wrong layout never
        // gets bound.
        if("layout/activity_meta_protect_signup_0".equals(tag)) {
          return new com.bratavio.core.EmergencyContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meta_protect_signup is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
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
