/*
 * Maps the layout ids of the Wi‑Fi security screens to the binding objects built over an inflated
 * root view. The static layoutIds table turns a resource id from LayoutIds8 into a local number
 * from 1 to 5. The root view's tag must then equal the expected tag string before the matching
 * binding class is constructed. Ids missing from the table return null, and collectDependencies
 * lists the two further mappers the data binding library consults for them.
 */
package com.bratavio.platform.wifisecurity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.WifiSecurityPopupDialogBinding;
import com.bratavio.core.FragmentWiFiSecurityBinding;
import com.bratavio.core.WifiSecurityInfoBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.LayoutIds8;
import com.bratavio.core.OverlayDialogBinding;
import com.bratavio.core.WifiSecurityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers must stay distinct and above 0, because layoutIds.get returns 0 for an absent
   * key and both getDataBinder methods read 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYWIFISECURITY = 1;

  private static final int LAYOUT_FRAGMENTWIFISECURITYINFO = 3;

  private static final int LAYOUT_FRAGMENTWIFISECURITY = 2;

  private static final int LAYOUT_OVERLAYDIALOG = 4;

  private static final int LAYOUT_WIFISECURITYPOPUPDIALOG = 5;

  /**
   * Filled once in the static block and only read afterwards; 5 is just the starting capacity.
   * Adding a layout takes a new constant, a put below and a case in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(LayoutIds8.activity_wifi_security, LAYOUT_ACTIVITYWIFISECURITY);
    layoutIds.put(LayoutIds8.fragment_wi_fi_security, LAYOUT_FRAGMENTWIFISECURITY);
    layoutIds.put(LayoutIds8.fragment_wifi_security_info, LAYOUT_FRAGMENTWIFISECURITYINFO);
    layoutIds.put(LayoutIds8.overlay_dialog, LAYOUT_OVERLAYDIALOG);
    layoutIds.put(LayoutIds8.wifi_security_popup_dialog, LAYOUT_WIFISECURITYPOPUPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id not in the table, for example a layout from another
    // module, so the check below goes straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout inflated without a tag fails here
      // with a RuntimeException rather than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIFISECURITY: {
          // The tag must equal this exact string. Any other tag on the same layout id throws, and
          // the message gives the layout name and the tag received.
          if ("layout/activity_wifi_security_0".equals(tag)) {
            return new WifiSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISECURITY: {
          if ("layout/fragment_wi_fi_security_0".equals(tag)) {
            return new FragmentWiFiSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wi_fi_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISECURITYINFO: {
          if ("layout/fragment_wifi_security_info_0".equals(tag)) {
            return new WifiSecurityInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_security_info is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYDIALOG: {
          if ("layout/overlay_dialog_0".equals(tag)) {
            return new OverlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFISECURITYPOPUPDIALOG: {
          if ("layout/wifi_security_popup_dialog_0".equals(tag)) {
            return new WifiSecurityPopupDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_security_popup_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known id only the first view's tag is checked, and null is returned either way, so
    // this overload never builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding two new mapper instances is made on each call. The data binding library
    // can try ids this class returns null for against these mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
  }

    /**
     * The tag argument is not read, so every tag, null included, yields 0.
     */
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
