/*
 * Turns layout resource ids into generated binding objects for Android data binding. A static
 * block fills INTERNAL_LAYOUT_ID_LOOKUP once, mapping each resource id from LayoutIds6 to a local
 * constant from 1 to 32, and the table is only read afterwards. The single-view getDataBinder
 * translates a resource id through that table, requires the root view's tag to read
 * "layout/<name>_0", and constructs the matching binding class. Ids absent from the table yield
 * null. The array form of getDataBinder only checks the first view's tag, and collectDependencies
 * names two further mappers.
 */
package com.bratavio.platform.scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.PlayStoreAdvisorBinding;
import com.bratavio.core.ScanScreenBinding;
import com.bratavio.core.CustomDialogTimePickerBinding;
import com.bratavio.core.ScanResultListBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.LayoutIds6;
import com.bratavio.core.ThreatDataCardBinding;
import com.bratavio.core.ThreatDataCardButtonListBinding;
import com.bratavio.core.ScanProgressBinding;
import com.bratavio.core.FragmentFullScanResultBinding;
import com.bratavio.core.SupervisionBinding;
import com.bratavio.core.ScheduleScanBindingImpl;
import com.bratavio.core.ViewDetailsChildListBinding2;
import com.bratavio.core.ScanLayoutBinding;
import com.bratavio.core.ScanningLayoutBinding;
import com.bratavio.core.ScanInfoBinding;
import com.bratavio.core.ActivityThreatsReportBinding;
import com.bratavio.core.ThreatDetectedAdListBinding;
import com.bratavio.core.ThreatScanBinding;
import com.bratavio.core.ThreatReportListBinding2;
import com.bratavio.core.QuickScanBinding;
import com.bratavio.core.ThreatListBinding;
import com.bratavio.core.ThreatDataBinding;
import com.bratavio.core.FragmentScanThreatBinding2;
import com.bratavio.core.InfoCardBinding;
import com.bratavio.core.NativeAdsBinding2;
import com.bratavio.core.FragmentThreatReportBinding;
import com.bratavio.core.ActivityPlaystoreAppAdvisorBinding;
import com.bratavio.core.ActivityScanBinding2;
import com.bratavio.core.ScanItemBinding;
import com.bratavio.core.PlayStoreAppAdvisorDetailBinding;
import com.bratavio.core.ThreatReportBinding;
import com.bratavio.core.ButtonBinding;
import com.bratavio.core.ScanResultBinding4;

import java.util.ArrayList;
import java.util.List;

/**
 * Every answer this mapper gives depends on INTERNAL_LAYOUT_ID_LOOKUP. A layout left out of the
 * static block is invisible to both getDataBinder methods, even if the switch has a case for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * stays free to mean "not one of these layouts". Each constant is used once as a table value and
   * once as a switch label. A new layout needs a new, unused positive number in both places.
   */
  private static final int LAYOUT_ACTIVITYPLAYSTOREAPPADVISOR = 1;

  private static final int LAYOUT_ACTIVITYPLAYSTOREAPPADVISOROVERLAY = 2;

  private static final int LAYOUT_ACTIVITYSCAN = 3;

  private static final int LAYOUT_ACTIVITYTHREATSREPORT = 4;

  private static final int LAYOUT_CUSTOMDIALOGTIMEPICKER = 5;

  private static final int LAYOUT_FEATURELIST = 6;

  private static final int LAYOUT_FRAGMENTFULLSCANRESULT = 7;

  private static final int LAYOUT_FRAGMENTFULLSCANSETTING = 8;

  private static final int LAYOUT_FRAGMENTPLAYSTOREAPPADVISORINFO = 9;

  private static final int LAYOUT_FRAGMENTPLAYSTOREAPPADVISORSTATUS = 10;

  private static final int LAYOUT_FRAGMENTQUICKSCANRESULT = 11;

  private static final int LAYOUT_FRAGMENTSCAN = 12;

  private static final int LAYOUT_FRAGMENTSCANINFO = 13;

  private static final int LAYOUT_FRAGMENTSCANRESULT = 14;

  private static final int LAYOUT_FRAGMENTSCANTHREAT = 15;

  private static final int LAYOUT_FRAGMENTTHREAT = 16;

  private static final int LAYOUT_FRAGMENTTHREATINFO = 17;

  private static final int LAYOUT_FRAGMENTTHREATREPORT = 18;

  private static final int LAYOUT_FRAGMENTTHREATREPORTINFO = 19;

  private static final int LAYOUT_FRAGMENTVIEWDETAILS = 20;

  private static final int LAYOUT_PLAYADVISERAPPNOTIFICATIONOVELAY = 21;

  private static final int LAYOUT_SCANCUSTOMDIALOG = 22;

  private static final int LAYOUT_SCANINFOCUSTOMDIALOG = 23;

  private static final int LAYOUT_SCANRESULTLIST = 24;

  private static final int LAYOUT_THREATDATACARD = 25;

  private static final int LAYOUT_THREATDATACARDBUTTONLIST = 26;

  private static final int LAYOUT_THREATDATACARDSUBLIST = 27;

  private static final int LAYOUT_THREATDETECTEDADLIST = 28;

  private static final int LAYOUT_THREATDETECTEDLIST = 29;

  private static final int LAYOUT_THREATREPORTLIST = 30;

  private static final int LAYOUT_VIEWDETAILSCHILDLIST = 31;

  /**
   * This is the highest local number, and the table below is sized to match it.
   */
  private static final int LAYOUT_VIEWDETAILSPARENTLIST = 32;

  /**
   * Keys are resource ids from LayoutIds6 and values are the local constants above. The capacity
   * of 32 equals the number of puts in the static block. It is only a starting size, so entries
   * beyond it still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The table is filled during class initialisation, before any getDataBinder call can run, so
    // lookups never see a partly built table. If two LayoutIds6 fields held the same id, the later
    // put would overwrite the earlier one, and the first layout would resolve to the second one's
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.activity_playstore_app_advisor, LAYOUT_ACTIVITYPLAYSTOREAPPADVISOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.activity_playstore_app_advisor_overlay, LAYOUT_ACTIVITYPLAYSTOREAPPADVISOROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.activity_threats_report, LAYOUT_ACTIVITYTHREATSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.custom_dialog_time_picker, LAYOUT_CUSTOMDIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.feature_list, LAYOUT_FEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_full_scan_result, LAYOUT_FRAGMENTFULLSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_full_scan_setting, LAYOUT_FRAGMENTFULLSCANSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_playstore_app_advisor_info, LAYOUT_FRAGMENTPLAYSTOREAPPADVISORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_playstore_app_advisor_status, LAYOUT_FRAGMENTPLAYSTOREAPPADVISORSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_quick_scan_result, LAYOUT_FRAGMENTQUICKSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_scan_info, LAYOUT_FRAGMENTSCANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_scan_result, LAYOUT_FRAGMENTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_scan_threat, LAYOUT_FRAGMENTSCANTHREAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_threat, LAYOUT_FRAGMENTTHREAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_threat_info, LAYOUT_FRAGMENTTHREATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_threat_report, LAYOUT_FRAGMENTTHREATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_threat_report_info, LAYOUT_FRAGMENTTHREATREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.fragment_view_details, LAYOUT_FRAGMENTVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.play_adviser_app_notification_ovelay, LAYOUT_PLAYADVISERAPPNOTIFICATIONOVELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.scan_custom_dialog, LAYOUT_SCANCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.scan_info_custom_dialog, LAYOUT_SCANINFOCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.scan_result_list, LAYOUT_SCANRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_data_card, LAYOUT_THREATDATACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_data_card_button_list, LAYOUT_THREATDATACARDBUTTONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_data_card_sub_list, LAYOUT_THREATDATACARDSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_detected_ad_list, LAYOUT_THREATDETECTEDADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_detected_list, LAYOUT_THREATDETECTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.threat_report_list, LAYOUT_THREATREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.view_details_child_list, LAYOUT_VIEWDETAILSCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds6.view_details_parent_list, LAYOUT_VIEWDETAILSPARENTLIST);
  }

  /**
   * This is the multi-root variant. It never builds a binding: it either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent components, View[] views,
      int layoutId) {
    // A null or empty array skips every check and falls through to null.
    if(views != null && views.length != 0) {
      // Only the first view's tag is inspected, and only for layouts in the table. Any non-null
      // tag passes, whatever its text. For example, activity_scan with views[0] tagged "x" returns
      // null here, whereas the single-view method would throw for "x".
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
        // The message matches the single-view method, so both reject an untagged known layout the
        // same way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this mapper returns no binding for an array of
    // views.
    return null;
  }

  /**
   * The list is new on each call, and the two mappers are created anew each time rather than
   * shared.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The library's base-adapter mapper comes first, then the design-system module's mapper. Each
    // is a separate DataBinderMapper with its own lookup.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is the main entry for a single root view. It resolves layoutId, validates the view's tag,
   * then constructs the binding class named in the matching case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids read back as 0. For example, LayoutIds6.fragment_scan gives 12, which selects
    // LAYOUT_FRAGMENTSCAN. An id missing from the table gives 0 and goes straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts missing from the table may
      // be untagged. The view is dereferenced here, so a null view with a known layoutId raises
      // NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected before the switch. It gets a
      // RuntimeException, not the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string ending in "_0" and either returns a new
      // binding or throws. No case falls through, so the switch never reaches its end for the 32
      // numbers in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYSTOREAPPADVISOR: {
          // With the literal first, any tag value simply compares unequal; the null tag was
          // already ruled out above. String.equals also requires a String, so a tag of another
          // type with the same text fails the check.
          if ("layout/activity_playstore_app_advisor_0".equals(tag)) {
            return new ActivityPlaystoreAppAdvisorBinding(component, view);
          }
          // The message carries the received tag, so the mismatching layout variant can be seen in
          // the stack trace.
          throw new IllegalArgumentException("The tag for activity_playstore_app_advisor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYSTOREAPPADVISOROVERLAY: {
          if ("layout/activity_playstore_app_advisor_overlay_0".equals(tag)) {
            // Callers inflating activity_playstore_app_advisor_overlay receive a ButtonBinding.
            // Casting the result to any other binding class fails at runtime.
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playstore_app_advisor_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREATSREPORT: {
          if ("layout/activity_threats_report_0".equals(tag)) {
            return new ActivityThreatsReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_threats_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGTIMEPICKER: {
          if ("layout/custom_dialog_time_picker_0".equals(tag)) {
            return new CustomDialogTimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELIST: {
          if ("layout/feature_list_0".equals(tag)) {
            // The class is chosen here, not derived from the layout name: feature_list yields a
            // ScanProgressBinding.
            return new ScanProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCANRESULT: {
          if ("layout/fragment_full_scan_result_0".equals(tag)) {
            return new FragmentFullScanResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCANSETTING: {
          if ("layout/fragment_full_scan_setting_0".equals(tag)) {
            // This is the only case that constructs a class ending in Impl. Code that casts the
            // result for fragment_full_scan_setting must use ScheduleScanBindingImpl or
            // ViewDataBinding.
            return new ScheduleScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_scan_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYSTOREAPPADVISORINFO: {
          if ("layout/fragment_playstore_app_advisor_info_0".equals(tag)) {
            return new PlayStoreAppAdvisorDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playstore_app_advisor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYSTOREAPPADVISORSTATUS: {
          if ("layout/fragment_playstore_app_advisor_status_0".equals(tag)) {
            return new PlayStoreAdvisorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playstore_app_advisor_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKSCANRESULT: {
          if ("layout/fragment_quick_scan_result_0".equals(tag)) {
            return new QuickScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanningLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANINFO: {
          if ("layout/fragment_scan_info_0".equals(tag)) {
            return new ScanInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANRESULT: {
          if ("layout/fragment_scan_result_0".equals(tag)) {
            return new ThreatScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTHREAT: {
          if ("layout/fragment_scan_threat_0".equals(tag)) {
            return new FragmentScanThreatBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_threat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREAT: {
          if ("layout/fragment_threat_0".equals(tag)) {
            return new ThreatListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_threat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREATINFO: {
          if ("layout/fragment_threat_info_0".equals(tag)) {
            return new NativeAdsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_threat_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREATREPORT: {
          if ("layout/fragment_threat_report_0".equals(tag)) {
            return new FragmentThreatReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_threat_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREATREPORTINFO: {
          if ("layout/fragment_threat_report_info_0".equals(tag)) {
            return new ThreatReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_threat_report_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWDETAILS: {
          if ("layout/fragment_view_details_0".equals(tag)) {
            return new InfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYADVISERAPPNOTIFICATIONOVELAY: {
          // The layout name appears in three places: the LayoutIds6 field, the constant and this
          // tag literal. Renaming the layout means changing all three together, or this case
          // throws IllegalArgumentException for a correctly inflated view.
          if ("layout/play_adviser_app_notification_ovelay_0".equals(tag)) {
            return new ScanResultBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for play_adviser_app_notification_ovelay is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANCUSTOMDIALOG: {
          if ("layout/scan_custom_dialog_0".equals(tag)) {
            return new ScanScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANINFOCUSTOMDIALOG: {
          if ("layout/scan_info_custom_dialog_0".equals(tag)) {
            return new ScanLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_info_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANRESULTLIST: {
          if ("layout/scan_result_list_0".equals(tag)) {
            return new ScanResultListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATDATACARD: {
          if ("layout/threat_data_card_0".equals(tag)) {
            return new ThreatDataCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_data_card is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATDATACARDBUTTONLIST: {
          if ("layout/threat_data_card_button_list_0".equals(tag)) {
            return new ThreatDataCardButtonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_data_card_button_list is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATDATACARDSUBLIST: {
          if ("layout/threat_data_card_sub_list_0".equals(tag)) {
            return new SupervisionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_data_card_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATDETECTEDADLIST: {
          if ("layout/threat_detected_ad_list_0".equals(tag)) {
            return new ThreatDetectedAdListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_detected_ad_list is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATDETECTEDLIST: {
          if ("layout/threat_detected_list_0".equals(tag)) {
            return new ThreatDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_detected_list is invalid. Received: " + tag);
        }
        case  LAYOUT_THREATREPORTLIST: {
          if ("layout/threat_report_list_0".equals(tag)) {
            return new ThreatReportListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for threat_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDETAILSCHILDLIST: {
          if ("layout/view_details_child_list_0".equals(tag)) {
            return new ViewDetailsChildListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_details_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDETAILSPARENTLIST: {
          if ("layout/view_details_parent_list_0".equals(tag)) {
            // As in every case, a new instance is built per call, and the mapper keeps no
            // reference to the bindings it returns.
            return new ScanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_details_parent_list is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id is not in the table, leaving the layout to other mappers,
    // such as those from collectDependencies.
    return null;
  }

    /**
     * It returns 0 for every tag, including tags the single-view getDataBinder accepts, such as
     * "layout/fragment_scan_0".
     */
    @Override
    public int getLayoutId(String tag) {
        // Bindings are looked up here by layout id only; 0 leaves a tag to the other mappers.
        return 0;
    }

    /**
     * It returns null for every localId, so this mapper supplies no name for any binding variable
     * id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts of this module declare no variables by name.
        return null;
    }
}
