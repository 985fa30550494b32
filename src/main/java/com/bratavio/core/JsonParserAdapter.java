/*
 * Presents a Jackson JsonParser through the JsonReader2 API by forwarding every call to the
 * wrapped parser. Token results are translated through JacksonParserFactory.convertToken into the
 * JsonToken type of the client JSON library. Values such as numbers, text and field names are
 * returned unchanged. The factory is kept only so getFactory can hand it back.
 */
package com.bratavio.core;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.google.api.client.json.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * JsonReader to parse from a Jackson JsonParser.
 *
 */
final class JsonParserAdapter extends JsonReader2 {

    private final JacksonParserFactory factory;
    /**
     * All reads go to this parser, and close() closes it, so the adapter owns its lifetime.
     */
    private final JsonParser parser;

    JsonParserAdapter(JacksonParserFactory factory, JsonParser parser) {
        this.factory = factory;
        this.parser = parser;
    }

    @Override
    public JsonReader2 skipChildren() throws IOException {
        // Returns this so that skipping can be chained with further reads.
        parser.h();
        return this;
    }

    @Override
    public JacksonParserFactory getFactory() {
        return factory;
    }

    /**
     * Only the two token methods convert their result; the numeric and text getters return the
     * parser's values directly, and parser exceptions propagate to the caller.
     */
    @Override
    public JsonToken nextToken() throws IOException {
        return JacksonParserFactory.convertToken(parser.d());
    }

    @Override
    public void close() throws IOException {
        parser.close();
    }

    @Override
    public BigDecimal getDecimalValue() throws IOException {
        return parser.lli1iljii11jjllli();
    }

    @Override
    public byte getByteValue() throws IOException {
        return parser.ijijijijjiillljij();
    }

    @Override
    public BigInteger getBigIntegerValue() throws JsonParseException {
        return parser.iillliljiijijljji();
    }

    @Override
    public long getLongValue() throws IOException {
        return parser.jijijillijiljll11();
    }

    @Override
    public int getIntValue() throws IOException {
        return parser.jillijjlililijill();
    }

    @Override
    public String getText() throws IOException {
        return parser.l1i1li1jil11ijlij();
    }

    @Override
    public short getShortValue() throws IOException {
        return parser.li111i1ll11illjj1();
    }

    @Override
    public JsonToken currentToken() {
        return JacksonParserFactory.convertToken(parser.ii11jjljjiill1lli());
    }

    @Override
    public String currentName() {
        return parser.liijijiljljljilij();
    }

    @Override
    public float getFloatValue() throws JsonParseException {
        return parser.ljljljjjijijijjjl();
    }

    @Override
    public double getDoubleValue() throws JsonParseException {
        return parser.liliilillijjiiili();
    }
}
