/*
 * Streams values as JSON through Android's JsonWriter. encodeValue picks a path by type: null,
 * numbers, arrays (with byte[] written as Base64), collections, string-keyed maps, registered
 * object encoders, value encoders, enum names and finally the fallback encoder. Every write first
 * calls closeParentObject, so a context that has been closed throws instead of writing. Checked
 * IOExceptions escape the methods that don't declare them through sneakyThrow. Call flush to push
 * buffered output to the Writer.
 */
package com.bratavio.core;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

final class JsonEncoderContext implements ValueWriter, ValueSink {
    /**
     * Looked up by the exact runtime class, so a subclass does not reuse its parent's encoder.
     */
    private final Map<Class<?>, ThrowingBiConsumer<?>> objectEncoders;
    /**
     * Consulted only when no object encoder matches the class.
     */
    private final Map<Class<?>, ScalarEncoder<?>> valueEncoders;
    /**
     * Used when neither map matches and the value is not an enum.
     */
    private final ThrowingBiConsumer<Object> fallbackEncoder;
    /**
     * When true, null object fields are left out entirely; when false, they are written as JSON
     * null.
     */
    private final boolean skipNulls;
    private JsonEncoderContext parent = null;
    /**
     * Once false, every write through this context throws IllegalStateException.
     */
    private boolean open = true;

    private final JsonWriter writer;

    JsonEncoderContext(
            Writer output,
            Map<Class<?>, ThrowingBiConsumer<?>> objectEncoders,
            Map<Class<?>, ScalarEncoder<?>> valueEncoders,
            ThrowingBiConsumer<Object> fallbackEncoder, boolean skipNulls) {
        writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    /**
     * A null value writes neither the name nor a value, so the key is absent from the output.
     */
    private JsonEncoderContext addOptionalField(String field, Object obj) throws IOException {
        JsonEncoderContext currentContext = this;
        if (null != obj) {
            currentContext.closeParentObject();

            writer.name(field);
            return encodeValue(obj, false);
        }
        return currentContext;
    }

    /**
     * Always writes the name; a null value becomes an explicit JSON null.
     */
    private JsonEncoderContext addField(String field, Object obj) throws IOException {
        JsonEncoderContext currentContext = this;
        closeParentObject();

        writer.name(field);
        if (obj == null) {
            writer.nullValue();
            return currentContext;
        }
        return encodeValue(obj, false);
    }

    /**
     * When a parent is linked, this closes the parent's own chain first, marks the parent
     * unusable, unlinks it and ends its object. With no parent, it does nothing.
     */
    private void closeParentObject() throws IOException {
        if (this.open) {
            if (this.parent != null) {
                this.parent.closeParentObject();
                this.parent.open = false;
                this.parent = null;
                this.writer.endObject();
                return;
            }
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    public JsonEncoderContext encodeBytes(byte[] bytes) throws IOException {
        JsonEncoderContext currentContext = this;
        closeParentObject();

        if (bytes == null) {
            writer.nullValue();
        } else {
            // Flag 2 is Base64.NO_WRAP, so the encoded string contains no line breaks.
            writer.value(Base64.encodeToString(bytes, 2));
        }
        return currentContext;
    }

    public JsonEncoderContext encodeInt(int i) throws IOException {
        closeParentObject();

        writer.value(i);
        return this;
    }

    /**
     * When z is true the value is inline: the encoder writes its fields into the enclosing object
     * without its own braces.
     */
    JsonEncoderContext encodeWithEncoder(ThrowingBiConsumer<Object> encoder, Object obj, boolean z) throws IOException {
        if (!z) {
            writer.beginObject();
        }
        // The encoder receives this context, so the fields it writes land between the braces
        // opened above.
        encoder.accept(obj, this);
        if (!z) {
            writer.endObject();
        }
        return this;
    }

    public JsonEncoderContext encodeLong(long j) throws IOException {
        closeParentObject();

        writer.value(j);
        return this;
    }

    @Override
    public JsonEncoderContext encodeBoolean(boolean z) throws IOException {
        closeParentObject();

        writer.value(z);
        return this;
    }

    @Override
    public JsonEncoderContext putBoolean(String str, boolean z) {
        try {
            closeParentObject();

            // encodeBoolean calls closeParentObject again; after the first call there is no parent
            // left, so the second call does nothing.
            writer.name(str);
            return encodeBoolean(z);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JsonEncoderContext putInt(String str, int i) {
        try {
            closeParentObject();

            writer.name(str);
            return encodeInt(i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JsonEncoderContext putObject(String str, Object obj) throws IOException {
        if (this.skipNulls) {
            // The skipNulls choice is made here, so map entries, which also pass through
            // putObject, follow the same rule.
            return addOptionalField(str, obj);
        }
        return addField(str, obj);
    }

    @Override
    public JsonEncoderContext putLong(String str, long j) {
        try {
            closeParentObject();

            writer.name(str);
            return encodeLong(j);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    JsonEncoderContext encodeValue(Object obj, boolean z) {
        try {
            // Inline encoding accepts only values that can open an object; null, arrays,
            // collections, dates, enums and numbers are rejected.
            if (z && isInlineUnsupported(obj)) {
                throw new EncodingException(String.format("%s cannot be encoded inline", new Object[]{obj == null ? null : obj.getClass()}));
            } else if (obj == null) {
                writer.nullValue();
                return this;
            } else if (obj instanceof Number) {
                writer.value((Number) obj);
                return this;
            } else if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    // Byte arrays become one Base64 string rather than an array of numbers.
                    return encodeBytes((byte[]) obj);
                }
                this.writer.beginArray();
                int i = 0;
                if (obj instanceof int[]) {
                    int[] iArr = (int[]) obj;
                    int length = iArr.length;
                    while (i < length) {
                        // Int elements are widened to long before writing, which leaves the JSON
                        // digits unchanged.
                        this.writer.value((long) iArr[i]);
                        i++;
                    }
                } else if (obj instanceof long[]) {
                    long[] jArr = (long[]) obj;
                    int length2 = jArr.length;
                    while (i < length2) {
                        encodeLong(jArr[i]);
                        i++;
                    }
                } else if (obj instanceof double[]) {
                    double[] dArr = (double[]) obj;
                    int length3 = dArr.length;
                    while (i < length3) {
                        this.writer.value(dArr[i]);
                        i++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    int length4 = zArr.length;
                    while (i < length4) {
                        this.writer.value(zArr[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numberArr = (Number[]) obj;
                    int length5 = numberArr.length;
                    while (i < length5) {
                        // Elements go back through encodeValue, so null entries become JSON null.
                        encodeValue(numberArr[i], false);
                        i++;
                    }
                } else {
                    Object[] objArr = (Object[]) obj;
                    int length6 = objArr.length;
                    while (i < length6) {
                        // Any other element type recurses, so nested arrays, maps and objects are
                        // all encoded.
                        encodeValue(objArr[i], false);
                        i++;
                    }
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Collection) {
                Collection<?> collection = (Collection) obj;
                this.writer.beginArray();
                for (Object obj2 : collection) {
                    encodeValue(obj2, false);
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Map) {
                Map map = (Map) obj;
                this.writer.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // The String cast throws ClassCastException for other key types, and the
                        // catch rethrows it as EncodingException with the key and its class.
                        putObject((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                this.writer.endObject();
                return this;
            } else {
                // Object encoders win over value encoders for the same class.
                ThrowingBiConsumer encoder = this.objectEncoders.get(obj.getClass());
                if (encoder != null) {
                    return encodeWithEncoder(encoder, obj, z);
                }
                ScalarEncoder encoder2 = this.valueEncoders.get(obj.getClass());
                if (encoder2 != null) {
                    encoder2.encode(obj, this);
                    return this;
                }
                if (obj instanceof Enum) {
                    // An enum without a registered encoder is written as its name() string.
                    encodeString(((Enum) obj).name());
                    return this;
                }
                // The fallback receives the inline flag, so it may also write without braces.
                return encodeWithEncoder(this.fallbackEncoder, obj, z);
            }
        } catch (Throwable thrown) {
            // Wraps nothing: the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JsonEncoderContext encodeString(String str) throws IOException {
        closeParentObject();
        writer.value(str);
        return this;
    }

    void flush() throws IOException {
        closeParentObject();
        // Flushes only after any parent chain has been closed, so pending endObject calls are
        // included.
        this.writer.flush();
    }

    private boolean isInlineUnsupported(Object obj) {
        return obj == null || obj.getClass().isArray() || (obj instanceof Collection) || (obj instanceof Date) || (obj instanceof Enum) || (obj instanceof Number);
    }

    @Override
    public ValueWriter putValue(FieldInfo fieldInfo, Object obj) throws IOException {
        // The field's name becomes the JSON key, and the skipNulls rule still applies.
        return putObject(fieldInfo.getName(), obj);
    }

    @Override
    public ValueWriter putLongValue(FieldInfo fieldInfo, long j) {
        return putLong(fieldInfo.getName(), j);
    }

    // Rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable passes through
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
