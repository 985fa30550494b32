package com.bratavio.core;

import com.google.api.client.json.JsonGenerator;
import com.google.api.client.json.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * {@code JsonCodec} is responsible to encode/decode bean classes to JSON strings.
 */
public abstract class JsonCodec {

  /** Creates a new {@link JsonParser} of the specified string. */
  public abstract JsonParser newStringReader(String jsonString)
      ;

  /**
   * Creates a new {@link JsonParser} of the specified streaming input source.
   */
  public abstract JsonParser newStreamReader(InputStream jsonStream)
      throws IOException;

  /** Creates a new {@link JsonGenerator} of the specified output stream source. */
  public abstract JsonGenerator newWriter(OutputStream outputStream, Charset charset)
      throws UnsupportedEncodingException;

  /** Parses the specified bean class from the specified input stream. */
  public final <T> T fromJson(InputStream inputStream, Class<T> clazz)
      throws IOException {
    return newStreamReader(inputStream).parse(clazz);
  }

  /** Serializes bean object to a JSON string. */
  private String serializeToString(Object bean, boolean prettyPrinting)
      throws IOException {
    // The whole serialized output is held in memory before it is decoded.
    ByteArrayOutputStream stream = serializeToStream(bean, prettyPrinting);
    // Use UTF-8 as the encoding type instead of the default platform encoding type.
    return stream.toString("UTF-8");
  }

  /** Serializes bean object to a JSON stream. */
  private ByteArrayOutputStream serializeToStream(Object bean, boolean prettyPrinting)
      throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The writer encodes UTF-8, matching the decode in serializeToString; changing one requires
    // changing the other.
    JsonGenerator jsonWriter = newWriter(out, StandardCharsets.UTF_8);
    // Pretty printing must be switched on before serialize, or it has no effect on the output.
    if (prettyPrinting) {
      jsonWriter.enablePrettyPrint();
    }
    jsonWriter.serialize(bean);
    // The writer may buffer, so it must flush before the caller reads the bytes.
    jsonWriter.flush();
    return out;
  }

  public final String toJson(Object bean) throws IOException {
    // Pretty-printed output; toCompactJson gives the same content without the formatting.
    return serializeToString(bean, /*prettyPrinting*/true);
  }

  public final String toCompactJson(Object bean) throws IOException {
    return serializeToString(bean, /*prettyPrinting*/false);
  }

}
