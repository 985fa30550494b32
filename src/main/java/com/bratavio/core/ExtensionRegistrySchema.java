/*
 * Generic marker for message types, holding one static k1 value created when the class loads.
 */
package com.bratavio.core;

import com.google.android.gms.internal.measurement.k1;

public class ExtensionRegistrySchema<MessageType extends q28> implements MessageMarker<MessageType> {
  private static final k1 extensionRegistry = k1.ijijijljiijijliil();
}
