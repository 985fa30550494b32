/*
 * Builds a Bundle from SharedPreferences values chosen by a JSON mapping read from a config flag.
 * provide runs on the executor, reads the mapping string, parses it as a JSON array and passes it
 * to readPreferencesBundle, and the result is wrapped in PreferencesBundle. An empty string or
 * malformed JSON gives a null future result instead.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SharedPrefsBundleProvider implements Provider2<BundleContributor<Bundle>> {
    private final Context context;
    private final ListeningExecutor taskProvider;

    public static Bundle readPreferencesBundle(Context context, JSONArray array) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            String bundleKey = entry.optString("bk");
            String prefKey = entry.optString("sk");
            // type 0, 1 and 2 become valueType 1, 2 and 3; a missing or any other type gives 0,
            // and the entry is skipped.
            int type = entry.optInt("type", -1);
            int valueType = 1;
            if (type != 0) {
                if (type == 1) {
                    valueType = 2;
                } else if (type == 2) {
                    valueType = 3;
                } else {
                    valueType = 0;
                }
            }
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefKey) && valueType != 0) {
                // "sk" is either a key of the default preferences or "file/key".
                String[] split = prefKey.split("/");
                int length = split.length;
                Object obj = null;
                // A key with three or more parts, like "a/b/c", leaves obj null and is skipped. A
                // trailing slash, as in "key/", is dropped by split, so "key" is read from the
                // default preferences.
                if (length <= 2 && length != 0) {
                    SharedPreferences sharedPreferences = null;
                    if (length == 1) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        prefKey = split[0];
                    } else {
                        sharedPreferences = context.getSharedPreferences(split[0], 0);
                        prefKey = split[1];
                    }
                    // getAll is used so that a missing key simply gives null and adds nothing.
                    obj = sharedPreferences.getAll().get(prefKey);
                }
                if (obj != null) {
                    // typeIndex 0 takes only Strings, 1 takes Integer, Long or Float, and 2 takes
                    // only Booleans; a stored value of any other type is skipped. For example,
                    // {"bk":"x","sk":"prefs/on","type":2} with on=true in file prefs puts boolean
                    // x=true.
                    int typeIndex = valueType - 1;
                    if (typeIndex != 0) {
                        if (typeIndex != 1) {
                            if (obj instanceof Boolean) {
                                bundle.putBoolean(bundleKey, ((Boolean) obj).booleanValue());
                            }
                        } else if (obj instanceof Integer) {
                            bundle.putInt(bundleKey, ((Integer) obj).intValue());
                        } else if (obj instanceof Long) {
                            bundle.putLong(bundleKey, ((Long) obj).longValue());
                        } else if (obj instanceof Float) {
                            bundle.putFloat(bundleKey, ((Float) obj).floatValue());
                        }
                    } else if (obj instanceof String) {
                        bundle.putString(bundleKey, (String) obj);
                    }
                }
            }
        }
        return bundle;
    }

    @Override
    public final ListenableFuture<BundleContributor<Bundle>> provide() {
        return this.taskProvider.submitCallable(() -> {
            JSONArray array;
            String str = AdsComponents.flagReader().read(ConfigKeys.prefsBundleMapping);
            if (!TextUtils.isEmpty(str)) {
                try {
                    array = new JSONArray(str);
                } catch (JSONException e) {
                    // Malformed JSON is logged and turned into a null result rather than a failed
                    // future.
                    Logger6.error("JSON parsing error", e);
                    return null;
                }
                return new PreferencesBundle(readPreferencesBundle(context, array));
            }
            return null;
        });
    }

    SharedPrefsBundleProvider(ListeningExecutor listeningExecutor, Context context) {
        this.taskProvider = listeningExecutor;
        this.context = context;
    }
}
