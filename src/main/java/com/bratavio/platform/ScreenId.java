package com.bratavio.platform;

/** The legacy screens that a flow returns to once it is done. */
public enum ScreenId {
    ATSETTINGS,
    UNBLOCK
}
