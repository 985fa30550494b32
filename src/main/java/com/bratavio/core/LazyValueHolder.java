package com.bratavio.core;

import com.google.android.gms.internal.measurement.zzgp;
import com.google.android.gms.internal.measurement.zzij;

/**
 * Holds a message value together with its memoized serialized bytes.
 */
public class LazyValueHolder {
  private static final com.google.android.gms.internal.measurement.k1 registry = com.google.android.gms.internal.measurement.k1.ijijijljiijijliil();

  /**
   * Volatile, so the double-checked initialization in getOrInitValue publishes the value to other
   * threads.
   */
  private volatile MessageLite value;
  
  private volatile zzgp cachedValue;
  private zzgp pendingValue;

  
  /**
   * The first caller's default instance wins. Later calls return the value already set, whatever
   * they pass.
   */
  private MessageLite getOrInitValue(MessageLite defaultInstance) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            if (false) {
              throw (zzij) null;
            }
            value = defaultInstance;
            cachedValue = zzgp.ijijijljiijijliil;
          } catch (zzij e) {
            value = defaultInstance;
            cachedValue = zzgp.ijijijljiijijliil;
          }
        }
      }
    }
    return value;
  }

  /** 
   * Compares for equality by the held values, or by the serialized bytes when neither value is set.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyValueHolder)) {
      return false;
    }

    LazyValueHolder other = (LazyValueHolder) obj;
    MessageLiteOrBuilder value = this.value;
    MessageLiteOrBuilder otherValue = other.value;
    // With neither value set, the holders are compared by their serialized bytes.
    if (value == null && otherValue == null) {
      // Neither have been initialized yet - compare the data
      return getBytes().equals(other.getBytes());
    } 

    if (value != null && otherValue != null) {
      // Both are set, compare directly
      return value.equals(otherValue);
    } else if (value != null) {
      // Other hasn't been initialized, use this value's default instance for it.
      return value.equals(other.getOrInitValue(value.getDefaultInstanceForType()));
    } else {  // otherValue != null
      // Same as above, other way around.
      return getOrInitValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
  }

  @Override
  public int hashCode() {
    // Constant, so holders that compare equal in any combination of states also share a hash.
    return 1;
  }

  /**
   * Sets the underlying value and returns the previous one.
   */
  public final MessageLite setValue(MessageLite value) {
    // Both caches are cleared, so the size and the bytes are recomputed from the new value.
    MessageLite originalValue = this.value;
    this.pendingValue = null;
    this.cachedValue = null;
    this.value = value;
    return originalValue;
  }

  public final int getSerializedSize() {
    if (cachedValue != null) {
      return cachedValue.iiiliijjjiiijljij();
    }
    if (value != null) {
      return value.getSerializedSize();
    }
    // A holder with neither bytes nor a value reports size 0.
    return 0;
  }

  public final zzgp getBytes() {
    // Lock-free fast path. The cache is checked again inside the lock so that only one thread
    // builds the bytes.
    if (cachedValue != null) {
      return cachedValue;
    }

    synchronized(this) {
      if (cachedValue != null) {
        return cachedValue;
      }

      if (value == null) {
        cachedValue = zzgp.ijijijljiijijliil;
      } else {
        cachedValue = value.toByteString();
      }
      return cachedValue;
    }
  }


}
