/*
 * Converts a BrowserData object to and from a JSON string so Room can keep it in one text column,
 * with a single static Gson instance serving both directions.
 */
package com.bratavio.platform.browser.Model;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.bratavio.core.BrowserData;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

public class SWBrowserDataTypeConverter implements Serializable {
    private static Gson gson = new Gson();

    @TypeConverter
    public static BrowserData toBrowserData(String value) {
        // A null column is returned as null without parsing; otherwise the TypeToken gives Gson
        // the BrowserData target type for the JSON text.
        if (value == null) {
            return null;
        } else {
            Type listType = new TypeToken<BrowserData>() {}.getType();
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String fromBrowserData(BrowserData list) {
        return gson.toJson(list);
    }
}
