/*
 * Integer string resource ids for secure-delete messages and errors, deletion prompts and dates,
 * data categories such as contacts, SIM and SD card, and success or failure results. They are held
 * in public static non-final fields.
 */
package com.bratavio.core;

public final class StringIds2 {
  public static int app_name = 0x7f14017c;

  public static int calendar_events = 0x7f140207;

  public static int contacts = 0x7f14026a;

  public static int data_deleted_msg = 0x7f140291;

  /**
   * These delete-related names sit together here, but their values are not consecutive; each name
   * maps to its own resource.
   */
  public static int delete                  = 0x7f14029e;
  public static int delete_file_permanently = 0x7f1402a4;
  public static int delete_note             = 0x7f1402a8;
  public static int last_deleted_on         = 0x7f14048c;
  public static int last_deleted_pattern    = 0x7f14048d;

  public static int hello_blank_fragment = 0x7f140429;
  public static int no_data              = 0x7f14075f;

  public static int permenant_delete_data = 0x7f1407d6;

  /**
   * The phone_msg ids carry the secure-delete airplane-mode, delete-error and license-expired
   * messages used by that screen's code.
   */
  public static int phone_msg_secdel_airplanemode = 0x7f1408fb;

  public static int phone_msg_secdel_deleteerror = 0x7f1408fc;

  public static int phone_msg_svc_license_expired = 0x7f140902;

  public static int result_fail = 0x7f140a0d;

  public static int result_success = 0x7f140a0e;

  public static int sd_card = 0x7f140a78;

  public static int secure_delete             = 0x7f140a88;
  public static int secure_delete_dialog_info = 0x7f140a8c;
  public static int secure_delete_info        = 0x7f140a8d;
  public static int secure_delete_msg         = 0x7f140a94;
  public static int sim_data                  = 0x7f140b0b;
}
