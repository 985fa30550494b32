package com.bratavio.mdrs;

/**
 * Resource ids of the anti-theft screens (alarm walk-through, block-screen keyboard), grouped by type.
 * Static but not final, like the other id holders.
 */
public final class ResourceIds3 {
    public static final class LayoutIds {
        public static int frg_alarm_option_guide = R.layout.frg_alarm_option_guide;
    }
    public static final class ViewIds {
        public static int btnBack = R.id.btnBack;
        public static int btnEight = R.id.btnEight;
        public static int btnEnter = R.id.btnEnter;
        public static int btnFive = R.id.btnFive;
        public static int btnFour = R.id.btnFour;
        public static int btnGotIt = R.id.btnGotIt;
        public static int btnNine = R.id.btnNine;
        public static int btnOne = R.id.btnOne;
        public static int btnSeven = R.id.btnSeven;
        public static int btnSix = R.id.btnSix;
        public static int btnThree = R.id.btnThree;
        public static int btnTwo = R.id.btnTwo;
        public static int btnZero = R.id.btnZero;
        public static int edPassword = R.id.edPassword;
        public static int ivIcon = R.id.ivIcon;
        public static int ivIconNext = R.id.ivIconNext;
        public static int tvHint = R.id.tvHint;
        public static int vgFirstlayer = R.id.vgFirstlayer;
        public static int vgFourthlayer = R.id.vgFourthlayer;
        public static int vgSecondlayer = R.id.vgSecondlayer;
        public static int vgThirdlayer = R.id.vgThirdlayer;
    }
    public static final class StringIds {
        public static int btn_hoe_to_got_it = R.string.btn_hoe_to_got_it;
        public static int lbl_at_alarm_guide_text_2 = R.string.lbl_at_alarm_guide_text_2;
        public static int phone_title_not_found_image = R.string.phone_title_not_found_image;
    }
    public static final class DrawableIds {
        public static int at_alarm_optin_guide_2 = R.drawable.at_alarm_optin_guide_2;
    }
}
