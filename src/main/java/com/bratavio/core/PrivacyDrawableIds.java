/*
 * Collects resource ids for camera and microphone privacy screens, info illustrations and related
 * icons as non-final static ints, read at runtime rather than inlined as constants.
 */
package com.bratavio.core;

public final class PrivacyDrawableIds {

    public static int ic_antispyware_info_illustration = 2131231487;
    public static int ic_antispyware_mic = 2131231488;
    public static int ic_atispyware_camera = 2131231514;
    public static int ic_camera_40 = 2131231553;
    public static int ic_image_icon = 2131231641;
    public static int ic_launcher_bratavio = 2131231658;
    public static int ic_mic_40 = 2131231675;
    public static int ic_security_24 = 2131231839;
    public static int icon_camera = 2131231910;
    public static int icon_mic = 2131231938;
    public static int outline_info_24 = 2131232094;
    public static int rectangular_bg = 2131232412;
}
