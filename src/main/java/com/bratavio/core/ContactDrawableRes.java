package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ContactDrawableRes {
    public static int add_contact = R.drawable.add_contact;
    public static int ic_contact_person = R.drawable.ic_contact_person;
    public static int ic_dashboard_antitheft = R.drawable.ic_dashboard_antitheft;
    public static int icon_remotely = R.drawable.icon_remotely;
    public static int your_phone_gets_stolen_ = R.drawable.your_phone_gets_stolen_;
    public static int ic_track_location_remotely_illustration = R.drawable.ic_track_location_remotely_illustration;
    public static int ic_access_camera_and_mic_illustration = R.drawable.ic_access_camera_and_mic_illustration;
    public static int ic_delete_data_illustration = R.drawable.ic_delete_data_illustration;
}
