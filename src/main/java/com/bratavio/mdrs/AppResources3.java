package com.bratavio.mdrs;

/** String ids the share-to-backup screen uses. */
public final class AppResources3 {
    private AppResources3() {
    }

    public static final class StringRes {
        private StringRes() {
        }

        public static final int msg_sdk_initialize_fail = R.string.msg_sdk_initialize_fail;
        public static final int phone_ga_selective_backup_screen = R.string.phone_ga_selective_backup_screen;
        public static final int msg_error_in_backup = R.string.msg_error_in_backup;
        public static final int msg_notification_expired = R.string.msg_notification_expired;
        public static final int phone_msg_reg_error_no_network = R.string.phone_msg_reg_error_no_network;
        public static final int msg_permission_not_granted = R.string.msg_permission_not_granted;
    }
}
