package com.bratavio.platform.common;

/** The rows of the legacy anti-theft settings lists. */
public enum ItemType {
    BLOCK_PH_ON_SIM_CHG,
    NOTIFY_SIM_CHG,
    MOB_DEV_LOCATOR,
    REMOTE_LOCK,
    REMOTE_WIPE_SETTINGS,
    CHG_SECRET_CODE,
    CHG_SECURITY_QUESTIONS,
    MSG_ON_BLOCKED_DEVICE,
    NUMBER_ON_BLOCKED_DEVICE,
    FOLDER_ITEM
}
