package com.bratavio.core;

public interface Transformer2<I, O> {

    /**
     * Maps one input to one output, and the two types may differ.
     */
    public O transform(final I input);

}
