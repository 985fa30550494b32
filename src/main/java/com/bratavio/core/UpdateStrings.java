package com.bratavio.core;

/** The texts of a virus definition update's outcome (AboutViewModel). */
public final class UpdateStrings {
    public static int STR_UPDATE_SUCCESSFULL = R.string.STR_UPDATE_SUCCESSFULL;
    public static int STR_UP_TO_DATE = R.string.STR_UP_TO_DATE;
    public static int UP_TO_DATE_MESSAGE = R.string.UP_TO_DATE_MESSAGE;
    public static int UPDATE_ENGINE_ERROR = R.string.UPDATE_ENGINE_ERROR;
}
