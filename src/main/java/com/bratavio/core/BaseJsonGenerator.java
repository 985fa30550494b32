/*
 * Base for Jackson generators that keeps the enabled-feature bit mask, a write context starting at
 * the root, and a closed flag, and gives subclasses shared helpers for feature lookup and error
 * reporting. Whether numbers are written as strings is worked out once, in the constructor, from
 * the starting mask.
 */
package com.bratavio.core;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

public abstract class BaseJsonGenerator extends JsonGenerator {

    protected boolean closed;
    protected int features;
    protected WriteContext writeContext;
    /**
     * Computed in the constructor from the starting mask, so later edits to features do not update
     * it here.
     */
    protected boolean writeNumbersAsStrings;

    protected BaseJsonGenerator(int features, BaseHolder codec) {
        this.features = features;
        this.writeContext = WriteContext.createRootContext();
        this.writeNumbersAsStrings = isFeatureEnabled(Feature.WRITE_NUMBERS_AS_STRINGS);
    }

    @Override
    public JsonGenerator useDefaultPrettyPrinter() {
        // Keeps any printer already set, so repeated calls never replace a custom printer.
        if (getPrettyPrinter() != null) {
            return this;
        } else {
            return setPrettyPrinter(new DefaultPrettyPrinter());
        }
    }

    protected void failUnreachable() {
        throw new RuntimeException("Internal error: should never end up through this code path");
    }

    protected void throwGenerationError(String message) throws JsonGenerationException {
        throw new JsonGenerationException(message);
    }

    public final WriteContext getWriteContext() {
        return this.writeContext;
    }

    public final boolean isFeatureEnabled(Feature feature) {
        // True when any bit of the feature's mask is also set in features.
        return (this.features & feature.getMask()) != 0;
    }

    @Override
    public void close() throws IOException {
        this.closed = true;
    }
}
