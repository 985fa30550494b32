/*
 * Maps ten privacy-advisor layouts to their generated binding classes for Android data binding. A
 * static SparseIntArray turns each layout resource id into a local constant from 1 to 10. The
 * single-view getDataBinder switches on that constant, checks the root view's tag against the
 * expected layout tag and constructs the binding. Layouts missing from the table return null, and
 * collectDependencies lists two further mappers. The array-of-views overload builds no binding on
 * any path.
 */
package com.bratavio.platform.privacyadvisor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.ActivityLayoutIds;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYPRIVACYADVISOR = 1;

  private static final int LAYOUT_APPDETAILLIST = 2;

  private static final int LAYOUT_CATEGORYLIST = 3;

  private static final int LAYOUT_FRAGMENTAPPLICATIONCATEGORY = 4;

  private static final int LAYOUT_FRAGMENTAPPLICATIONPERMISSIONDETAILS = 5;

  private static final int LAYOUT_FRAGMENTAPPLICATIONSINFOPAGE = 6;

  private static final int LAYOUT_FRAGMENTPRIVACYADVISOR = 7;

  private static final int LAYOUT_FRAGMENTPRIVACYADVISORINFO = 8;

  private static final int LAYOUT_PERMISSIONCARD = 9;

  private static final int LAYOUT_PERMISSIONDETAIL = 10;

  /**
   * Capacity 10 matches the ten entries the static block adds, and the table is filled once when
   * the class loads.
   */
  private static final SparseIntArray sLocalLayouts = new SparseIntArray(10);

  static {
    sLocalLayouts.put(ActivityLayoutIds.activity_privacy_advisor, LAYOUT_ACTIVITYPRIVACYADVISOR);
    sLocalLayouts.put(ActivityLayoutIds.app_detail_list, LAYOUT_APPDETAILLIST);
    sLocalLayouts.put(ActivityLayoutIds.category_list, LAYOUT_CATEGORYLIST);
    sLocalLayouts.put(ActivityLayoutIds.fragment_application_category, LAYOUT_FRAGMENTAPPLICATIONCATEGORY);
    sLocalLayouts.put(ActivityLayoutIds.fragment_application_permission_details, LAYOUT_FRAGMENTAPPLICATIONPERMISSIONDETAILS);
    sLocalLayouts.put(ActivityLayoutIds.fragment_applications_info_page, LAYOUT_FRAGMENTAPPLICATIONSINFOPAGE);
    sLocalLayouts.put(ActivityLayoutIds.fragment_privacy_advisor, LAYOUT_FRAGMENTPRIVACYADVISOR);
    sLocalLayouts.put(ActivityLayoutIds.fragment_privacy_advisor_info, LAYOUT_FRAGMENTPRIVACYADVISORINFO);
    sLocalLayouts.put(ActivityLayoutIds.permission_card, LAYOUT_PERMISSIONCARD);
    sLocalLayouts.put(ActivityLayoutIds.permission_detail, LAYOUT_PERMISSIONDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Layouts owned by another module map to 0 and return null here.
    if(sLocalLayouts.get(layoutId) <= 0) {
      return null;
    }
    // A known layout still needs a tagged first view, yet this overload then returns null anyway,
    // so arrays of views from these layouts get no binding here.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know returns null rather than throwing, which leaves it
    // free for a mapper from collectDependencies.
    if(sLocalLayouts.get(layoutId) <= 0) {
      return null;
    }
    // Each case below compares this tag with a fixed string of the form layout/<name>_0 for its
    // layout.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, category_list maps to 3, and a root tagged layout/category_list_0 yields a
    // CategoryListBinding3. Any other tag on that layout throws IllegalArgumentException with the
    // received tag in the message.
    switch(sLocalLayouts.get(layoutId)) {
      case LAYOUT_ACTIVITYPRIVACYADVISOR: {
        if("layout/activity_privacy_advisor_0".equals(tag)) {
          return new com.bratavio.core.PrivacyAdvisorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_advisor is invalid. Received: " + tag);
      }
      case LAYOUT_APPDETAILLIST: {
        if("layout/app_detail_list_0".equals(tag)) {
          return new com.bratavio.core.PermissionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_detail_list is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYLIST: {
        if("layout/category_list_0".equals(tag)) {
          return new com.bratavio.core.CategoryListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPLICATIONCATEGORY: {
        if("layout/fragment_application_category_0".equals(tag)) {
          // The binding class names do not follow the layout names, so each case pairs a layout
          // with its class only through this switch.
          return new com.bratavio.core.CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application_category is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPLICATIONPERMISSIONDETAILS: {
        if("layout/fragment_application_permission_details_0".equals(tag)) {
          return new com.bratavio.core.PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_application_permission_details is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPLICATIONSINFOPAGE: {
        if("layout/fragment_applications_info_page_0".equals(tag)) {
          return new com.bratavio.core.FragmentApplicationsInfoPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_applications_info_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPRIVACYADVISOR: {
        if("layout/fragment_privacy_advisor_0".equals(tag)) {
          return new com.bratavio.core.ChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_advisor is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPRIVACYADVISORINFO: {
        if("layout/fragment_privacy_advisor_info_0".equals(tag)) {
          return new com.bratavio.core.FragmentPrivacyAdvisorInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_advisor_info is invalid. Received: " + tag);
      }
      case LAYOUT_PERMISSIONCARD: {
        if("layout/permission_card_0".equals(tag)) {
          return new com.bratavio.core.ViewDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_card is invalid. Received: " + tag);
      }
      case LAYOUT_PERMISSIONDETAIL: {
        if("layout/permission_detail_0".equals(tag)) {
          return new com.bratavio.core.CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_detail is invalid. Received: " + tag);
      }
    }
    // Reached only by a table value the switch does not list, and the static block adds none.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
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
