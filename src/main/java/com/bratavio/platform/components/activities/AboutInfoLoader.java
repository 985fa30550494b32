package com.bratavio.platform.components.activities;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bratavio.core.AppController;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.bratavio.platform.R;
import com.bratavio.platform.features.ScanUtil;

/**
 * The texts and text styles of the about screen (ScrAboutHome), read from the package, the scan
 * engine's definitions date and the licence settings when the screen resumes.
 */
final class AboutInfoLoader {
    final String title;
    final String productVersionKeyText;
    final String productVersion;
    final String virusDbVersionKey;
    final String virusDbVersion;
    final String licenceInfo;
    final String licenceToKey;
    final String licenceTo;
    final String validTillKey;
    final String validTill;
    final String copyright;
    final String renewButtonText;
    final String updateButtonText;
    final String updateLicenseText;
    final int labelAppearance = R.style.Phone_TextAppearance;
    final int licenceInfoAppearance = R.style.Phone_TextAppearance_Medium;
    final int licenceToKeyAppearance = R.style.Phone_TextAppearance;
    final int licenceToAppearance = R.style.Phone_TextAppearance_Secondary;
    final int validTillKeyAppearance = R.style.Phone_TextAppearance;
    final int validTillValueAppearance = R.style.Phone_TextAppearance_Secondary;
    final int copyrightAppearance = R.style.Phone_TextAppearance_Small;
    /** The licence is activated (status bit 1). */
    final boolean activated;
    /** An activated licence with no expiry date. */
    final boolean lifetime;

    AboutInfoLoader(Context context) {
        AppController controller = AppController.getInstance();
        activated = ScanFlagStore.isSet(1L);
        lifetime = activated && !controller.getSettings().hasExpiryDate();
        title = context.getString(R.string.about);
        productVersionKeyText = context.getString(R.string.version);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        productVersion = version;
        virusDbVersionKey = context.getString(R.string.lbl_about_vdefinition);
        long definitions = ScanUtil.getScanServiceValue();
        virusDbVersion = definitions > 0 ? QhDateTimeUtils.formatDate(definitions, "dd/MM/yyyy") : "";
        licenceInfo = activated ? null : context.getString(R.string.product_is_not_registered);
        licenceToKey = context.getString(R.string.licensed_to);
        licenceTo = activated ? controller.getUserName() : "";
        validTillKey = context.getString(R.string.licence_is_valid_till);
        validTill = activated && !lifetime ? controller.getExpiryDate() : "";
        copyright = context.getString(R.string.phone_msg_product_copyright);
        renewButtonText = context.getString(R.string.renew_now);
        updateButtonText = context.getString(R.string.update_now);
        updateLicenseText = context.getString(R.string.lbl_update);
    }
}
