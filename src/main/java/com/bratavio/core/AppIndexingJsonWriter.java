package com.bratavio.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** A bundle contributor that populates the "content_info" section of the bundle. */
public final class AppIndexingJsonWriter implements BundleContributor {
  private final JSONObject extraJson;

  public AppIndexingJsonWriter(JSONObject extraJson) {
    this.extraJson = extraJson;
  }

  /**
   * Adds the provided JSONObject to the "content_info" section of the bundle. The values from the
   * provided object overwrite existing values in the "content_info" section if there are
   * collisions.
   */
  @Override
  public void applyTo(Object bundleObject) {
    // A bundleObject that is not a JSONObject throws ClassCastException here, and the catch below
    // does not handle it.
    JSONObject bundle = (JSONObject) bundleObject;
    try {
      // Keys are written into the content_info child object, never into the top level of the
      // bundle.
      bundle = JsonUtils.getChildObject(bundle, "content_info");

      for (Iterator<String> it = extraJson.keys(); it.hasNext();) {
        String keyName = it.next();
        bundle.put(keyName, extraJson.get(keyName));
      }
    } catch (JSONException jsone) {
      Logger4.log("Failed putting app indexing json.");
    }
  }
}
