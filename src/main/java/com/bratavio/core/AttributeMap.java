/*
 * Base for attribute lookups keyed by Key2, holding an insertion-ordered map that subclasses
 * resolve through get(). EmptyAttributeMap is a single shared instance whose get() returns null
 * for every key.
 */
package com.bratavio.core;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AttributeMap {
   private final Map<Key2<?>, Object> attributes = new LinkedHashMap<>();

   public abstract <T> T get(Key2<T> key);

   public final Map<Key2<?>, Object> getAttributes() {
      return this.attributes;
   }

   public static final class EmptyAttributeMap extends AttributeMap {
      public static final AttributeMap.EmptyAttributeMap INSTANCE = new AttributeMap.EmptyAttributeMap();

      private EmptyAttributeMap() {
      }

      @Override
      public <T> T get(AttributeMap.Key2<T> key) {
         return null;
      }
   }

   public interface Key2<T> {
   }
}
