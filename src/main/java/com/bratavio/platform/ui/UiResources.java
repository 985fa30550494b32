package com.bratavio.platform.ui;

import com.bratavio.platform.R;

/** The resources of the legacy onboarding, e-mail and permission screens, by the names they use. */
public final class UiResources {
    private UiResources() {
    }

    public static final class Id {
        public static final int btnFree = R.id.btnFree;
        public static final int btnLicense = R.id.btnLicense;
        public static final int btnOk = R.id.btnOk;
        public static final int btnPro = R.id.btnPro;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_next = R.id.btn_next;
        public static final int image_scan = R.id.image_scan;
        public static final int lvProductKeys = R.id.lvProductKeys;
        public static final int phone_registration_title = R.id.phone_registration_title;
        public static final int tvAppNameSubTitle = R.id.tvAppNameSubTitle;
        public static final int tvHeading = R.id.tvHeading;
        public static final int tvList = R.id.tvList;
        public static final int tvSetForBcgScan = R.id.tvSetForBcgScan;
        public static final int tvSubtitle = R.id.tvSubtitle;
    }

    public static final class Layout {
        public static final int email_id_list = R.layout.email_id_list;
        public static final int fragment_frg_email_on_upgrade = R.layout.fragment_frg_email_on_upgrade;
        public static final int phone_onbording = R.layout.phone_onbording;
        public static final int phone_onbording_variant = R.layout.phone_onbording_variant;
        public static final int scr_permission_warning = R.layout.scr_permission_warning;
    }

    public static final class Strings {
        public static final int app_name = R.string.app_name;
        public static final int btn_grant_permission = R.string.btn_grant_permission;
        public static final int bullted_list = R.string.bullted_list;
        public static final int confirmation = R.string.confirmation;
        public static final int ga_onboard_free_clicked = R.string.ga_onboard_free_clicked;
        public static final int ga_onboard_license_clicked = R.string.ga_onboard_license_clicked;
        public static final int ga_onboard_pro_clicked = R.string.ga_onboard_pro_clicked;
        public static final int phone_btn_ok = R.string.phone_btn_ok;
        public static final int phone_lbl_email_id = R.string.phone_lbl_email_id;
        public static final int phone_lbl_reg_email_subheading = R.string.phone_lbl_reg_email_subheading;
        public static final int phone_lbl_reg_no_email_subheading = R.string.phone_lbl_reg_no_email_subheading;
        public static final int phone_lbl_select = R.string.phone_lbl_select;
        public static final int quit_msg = R.string.quit_msg;
        public static final int title_grant_permission = R.string.title_grant_permission;
        public static final int no = R.string.lbl_no;
        public static final int yes = R.string.lbl_yes;
    }
}
