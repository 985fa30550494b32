/*
 * Collects five boolean options through setters that store their argument and return the same
 * builder, so calls such as setLogEnabled(true).setCacheEnabled(false) chain. Every option starts
 * false, and the fields are package-private, so code in com.bratavio.core can read them directly.
 */
package com.bratavio.core;

public final class OptionsBuilder {
    boolean forceEnabled;
    boolean logEnabled;
    boolean cacheEnabled;
    boolean traceEnabled;
    boolean verboseEnabled;

    public final OptionsBuilder setForceEnabled(boolean forceEnabled) {
        this.forceEnabled = forceEnabled;
        return this;
    }

    public final OptionsBuilder setLogEnabled(boolean value) {
        this.logEnabled = value;
        return this;
    }

    public final OptionsBuilder setCacheEnabled(boolean value) {
        this.cacheEnabled = value;
        return this;
    }

    public final OptionsBuilder setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
        return this;
    }

    public final OptionsBuilder setVerboseEnabled(boolean verboseEnabled) {
        this.verboseEnabled = verboseEnabled;
        return this;
    }
}
