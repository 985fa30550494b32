/*
 * Callbacks about a LocationEntry with an int id: saved, synced with a response string, or failed
 * with an error string.
 */
package com.bratavio.core;

import com.bratavio.sdk.location.LocationEntry;

public interface LocationListener2 {
   void onLocationSaved(int id, LocationEntry entry);

   void onLocationSynced(int id, LocationEntry entry, String response);

   void onLocationError(int id, LocationEntry entry, String error);
}
