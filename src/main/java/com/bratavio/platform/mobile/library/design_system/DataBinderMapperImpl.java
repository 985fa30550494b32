/*
 * Maps Android layout resource ids from LayoutRes2 to generated ViewDataBinding classes for the
 * data binding framework. A static SparseIntArray turns each of thirty layout ids into a small
 * local code, and the single-view getDataBinder switches on that code. It checks the root view's
 * tag against the expected "layout/<name>_0" string and then constructs the matching binding
 * class. Unknown layout ids yield null so that the other mappers in the chain can answer, and
 * collectDependencies adds the base adapters mapper to that chain. The lookup table is filled
 * once, in the static initializer, before any method can run.
 */
package com.bratavio.platform.mobile.library.design_system;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.ActivityGoogleSignInBinding;
import com.bratavio.core.ActivityShowDialogBinding;
import com.bratavio.core.AppPinActivityBinding;
import com.bratavio.core.BatteryStatusBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import com.bratavio.core.DialogBinding;
import com.bratavio.core.DialogLayoutBinding2;
import com.bratavio.core.DialogResultBinding;
import com.bratavio.core.ErrorPageBinding;
import com.bratavio.core.FeedbackSuggestionItemBinding;
import com.bratavio.core.ForgotPinActivityBinding;
import com.bratavio.core.FragmentGoogleSignInBinding;
import com.bratavio.core.FragmentUpgradeToPremiumFeatureDetailsBinding;
import com.bratavio.core.InformativeDialogUiBinding;
import com.bratavio.core.IntruderItemBinding;
import com.bratavio.core.ItemInfoBinding;
import com.bratavio.core.LayoutRes2;
import com.bratavio.core.OverlayPopupDialogBinding;
import com.bratavio.core.PinChangeSuccessActivityBinding;
import com.bratavio.core.PremiumFeaturesBinding;
import com.bratavio.core.ProgressLayoutBinding2;
import com.bratavio.core.ProgressbarLayoutBinding;
import com.bratavio.core.ScanCompleteBinding;
import com.bratavio.core.ScanResultBinding3;
import com.bratavio.core.ScreenDeleteBinding;
import com.bratavio.core.ShowDialogListItemBinding;
import com.bratavio.core.StatusViewComponentBinding;
import com.bratavio.core.SuccessScreenBinding;
import com.bratavio.core.SummaryItemBinding;
import com.bratavio.core.TitleDescriptionButtonBinding;
import com.bratavio.core.OfferBannerBinding;
import com.bratavio.mdrs.WarningDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework calls this mapper with a layout id and one view or an array of views and expects
 * either a binding or null. No instance state is kept, and every lookup goes through the static
 * table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 30 with no gaps or repeats. They must stay above zero because
   * SparseIntArray.get returns 0 for a missing key, and both getDataBinder methods read 0 or less
   * as an unknown layout. A new layout needs a new code, a put in the static block and a case in
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYGOOGLESIGNIN = 1;

  private static final int LAYOUT_ACTIVITYSHOWDIALOG = 2;

  private static final int LAYOUT_ACTIVITYSUCCESSFAILRESULT = 3;

  private static final int LAYOUT_ANTITHEFTLOCKITEM = 4;

  private static final int LAYOUT_APPPINACTIVITY = 5;

  private static final int LAYOUT_FEATUREDETAILSLIST = 6;

  private static final int LAYOUT_FEEDBACKSUGGESTIONITEM = 7;

  private static final int LAYOUT_FORGOTPINACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTGOOGLESIGNIN = 9;

  private static final int LAYOUT_FRAGMENTUPGRADETOPREMIUM = 10;

  private static final int LAYOUT_FRAGMENTUPGRADETOPREMIUMFEATUREDETAILS = 11;

  private static final int LAYOUT_GENERICDIALOGOTP = 12;

  private static final int LAYOUT_INFORMATIVEDIALOGUI = 13;

  private static final int LAYOUT_LISTLAUNCHERVIEW = 14;

  private static final int LAYOUT_NEWAPPINSTALLEDPOPUP = 15;

  private static final int LAYOUT_OVERLAYPOPUPDIALOG = 16;

  private static final int LAYOUT_PINCHANGESUCCESSACTIVITY = 17;

  private static final int LAYOUT_PRIMARYPOPUP = 18;

  private static final int LAYOUT_PROFILELISTITEM = 19;

  private static final int LAYOUT_PROGRESSDIALOG = 20;

  private static final int LAYOUT_PROGRESSPOPUP = 21;

  private static final int LAYOUT_PROGRESSBARLAYOUT = 22;

  private static final int LAYOUT_SECONDARYPOPUP = 23;

  private static final int LAYOUT_SECUREDIALOGOVELAY = 24;

  private static final int LAYOUT_SECURESUCCESSPOPUPOVELAY = 25;

  private static final int LAYOUT_SHOWDIALOG = 26;

  private static final int LAYOUT_SHOWDIALOGLISTITEM = 27;

  private static final int LAYOUT_STATUSVIEWCOMPONENT = 28;

  private static final int LAYOUT_UPGRADEPREMIUMFEATURESLIST = 29;

  private static final int LAYOUT_WEBSITEOVERLAYLAYOUT = 30;

  /**
   * Keyed by LayoutRes2 resource id and valued by the local code above. The initial capacity of 30
   * matches the number of puts, so the array does not grow during setup. If two layouts shared a
   * resource id, the later put would overwrite the earlier one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
      // Each put pairs one layout resource with its code. A layout left out here is treated as
      // unknown by both getDataBinder methods, even if the switch has a case for it.
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.activity_google_sign_in, LAYOUT_ACTIVITYGOOGLESIGNIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.activity_show_dialog, LAYOUT_ACTIVITYSHOWDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.activity_success_fail_result, LAYOUT_ACTIVITYSUCCESSFAILRESULT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.anti_theft_lock_item, LAYOUT_ANTITHEFTLOCKITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.app_pin_activity, LAYOUT_APPPINACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.feature_details_list, LAYOUT_FEATUREDETAILSLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.feedback_suggestion_item, LAYOUT_FEEDBACKSUGGESTIONITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.forgot_pin_activity, LAYOUT_FORGOTPINACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.fragment_google_sign_in, LAYOUT_FRAGMENTGOOGLESIGNIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.fragment_upgrade_to_premium, LAYOUT_FRAGMENTUPGRADETOPREMIUM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.fragment_upgrade_to_premium_feature_details, LAYOUT_FRAGMENTUPGRADETOPREMIUMFEATUREDETAILS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.generic_dialog_otp, LAYOUT_GENERICDIALOGOTP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.informative_dialog_ui, LAYOUT_INFORMATIVEDIALOGUI);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.list_launcher_view, LAYOUT_LISTLAUNCHERVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.new_app_installed_popup, LAYOUT_NEWAPPINSTALLEDPOPUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.overlay_popup_dialog, LAYOUT_OVERLAYPOPUPDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.pin_change_success_activity, LAYOUT_PINCHANGESUCCESSACTIVITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.primary_popup, LAYOUT_PRIMARYPOPUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.profile_list_item, LAYOUT_PROFILELISTITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.progress_dialog, LAYOUT_PROGRESSDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.progress_popup, LAYOUT_PROGRESSPOPUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.progressbar_layout, LAYOUT_PROGRESSBARLAYOUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.secondary_popup, LAYOUT_SECONDARYPOPUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.secure_dialog_ovelay, LAYOUT_SECUREDIALOGOVELAY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.secure_success_popup_ovelay, LAYOUT_SECURESUCCESSPOPUPOVELAY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.show_dialog, LAYOUT_SHOWDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.show_dialog_list_item, LAYOUT_SHOWDIALOGLISTITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.status_view_component, LAYOUT_STATUSVIEWCOMPONENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.upgrade_premium_features_list, LAYOUT_UPGRADEPREMIUMFEATURESLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes2.web_site_overlay_layout, LAYOUT_WEBSITEOVERLAYLAYOUT);
  }

  /**
   * Multi-view variant. It returns null when views is null or empty, when the layout id is not in
   * the table, or when the first view already carries a tag. The one remaining case, a known
   * layout whose first view has no tag, ends in the RuntimeException. No binding object is
   * constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The checks short-circuit from left to right, so views[0] is read only after views is known
    // to be non-null and non-empty. Example: one view with a null tag and layoutId
    // LayoutRes2.show_dialog gives lookup 26, so every test is false and the exception below is
    // thrown.
    if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    // Uses the same message as the single-view variant uses for a missing tag.
    throw new RuntimeException("view must have a tag");
  }

  /**
   * Lets the framework also consult the androidx base adapters mapper for ids that this class
   * answers with null or 0. A fresh list with capacity 1 is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view variant, the only place where bindings are built. The layout id is first
   * translated to its local code, and the view's tag must then equal the exact string for that
   * layout. Only then is the binding class constructed with the given component and view. Example:
   * layoutId LayoutRes2.primary_popup maps to 18, the case LAYOUT_PRIMARYPOPUP expects the tag
   * "layout/primary_popup_0", and a matching view yields a new DialogBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back from SparseIntArray as 0, so the if below skips straight to return
    // null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what the switch matches on. A known layout with an untagged view is therefore
      // an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the constant string, so a tag that is not a String simply fails
      // the match instead of throwing a ClassCastException. A mismatch throws
      // IllegalArgumentException naming the layout and the tag received. Each case fixes which
      // binding class it builds, and that class need not share the layout's name:
      // anti_theft_lock_item, for example, builds SummaryItemBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOOGLESIGNIN: {
          if ("layout/activity_google_sign_in_0".equals(tag)) {
            return new ActivityGoogleSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWDIALOG: {
          if ("layout/activity_show_dialog_0".equals(tag)) {
            return new ActivityShowDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSFAILRESULT: {
          if ("layout/activity_success_fail_result_0".equals(tag)) {
            return new SuccessScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_fail_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ANTITHEFTLOCKITEM: {
          if ("layout/anti_theft_lock_item_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anti_theft_lock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPPINACTIVITY: {
          if ("layout/app_pin_activity_0".equals(tag)) {
            return new AppPinActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_pin_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREDETAILSLIST: {
          if ("layout/feature_details_list_0".equals(tag)) {
            return new IntruderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKSUGGESTIONITEM: {
          if ("layout/feedback_suggestion_item_0".equals(tag)) {
            return new FeedbackSuggestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPINACTIVITY: {
          if ("layout/forgot_pin_activity_0".equals(tag)) {
            return new ForgotPinActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_pin_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLESIGNIN: {
          if ("layout/fragment_google_sign_in_0".equals(tag)) {
            return new FragmentGoogleSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADETOPREMIUM: {
          if ("layout/fragment_upgrade_to_premium_0".equals(tag)) {
            return new PremiumFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_to_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADETOPREMIUMFEATUREDETAILS: {
          if ("layout/fragment_upgrade_to_premium_feature_details_0".equals(tag)) {
            return new FragmentUpgradeToPremiumFeatureDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_to_premium_feature_details is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICDIALOGOTP: {
          if ("layout/generic_dialog_otp_0".equals(tag)) {
            return new WarningDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_dialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIVEDIALOGUI: {
          if ("layout/informative_dialog_ui_0".equals(tag)) {
            return new InformativeDialogUiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for informative_dialog_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAUNCHERVIEW: {
          // Only this case expects the layout-v23 prefix, so it accepts only a view whose tag
          // carries that prefix. A tag of "layout/list_launcher_view_0" is rejected by the
          // exception below.
          if ("layout-v23/list_launcher_view_0".equals(tag)) {
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_launcher_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWAPPINSTALLEDPOPUP: {
          if ("layout/new_app_installed_popup_0".equals(tag)) {
            return new DialogLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for new_app_installed_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYPOPUPDIALOG: {
          if ("layout/overlay_popup_dialog_0".equals(tag)) {
            return new OverlayPopupDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCHANGESUCCESSACTIVITY: {
          if ("layout/pin_change_success_activity_0".equals(tag)) {
            return new PinChangeSuccessActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_change_success_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMARYPOPUP: {
          if ("layout/primary_popup_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for primary_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILELISTITEM: {
          if ("layout/profile_list_item_0".equals(tag)) {
            return new BatteryStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOG: {
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ScreenDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSPOPUP: {
          if ("layout/progress_popup_0".equals(tag)) {
            return new ProgressLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARLAYOUT: {
          if ("layout/progressbar_layout_0".equals(tag)) {
            return new ProgressbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDARYPOPUP: {
          if ("layout/secondary_popup_0".equals(tag)) {
            return new TitleDescriptionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for secondary_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SECUREDIALOGOVELAY: {
          if ("layout/secure_dialog_ovelay_0".equals(tag)) {
            return new ScanResultBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for secure_dialog_ovelay is invalid. Received: " + tag);
        }
        case  LAYOUT_SECURESUCCESSPOPUPOVELAY: {
          if ("layout/secure_success_popup_ovelay_0".equals(tag)) {
            return new ScanCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for secure_success_popup_ovelay is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWDIALOG: {
          if ("layout/show_dialog_0".equals(tag)) {
            return new ErrorPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWDIALOGLISTITEM: {
          if ("layout/show_dialog_list_item_0".equals(tag)) {
            return new ShowDialogListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSVIEWCOMPONENT: {
          if ("layout/status_view_component_0".equals(tag)) {
            return new StatusViewComponentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for status_view_component is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADEPREMIUMFEATURESLIST: {
          if ("layout/upgrade_premium_features_list_0".equals(tag)) {
            return new OfferBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_premium_features_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBSITEOVERLAYLAYOUT: {
          if ("layout/web_site_overlay_layout_0".equals(tag)) {
            return new DialogResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_site_overlay_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids. Every known code has its own case that either returns
    // or throws, so a known layout never gets here.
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
