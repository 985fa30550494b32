/*
 * Fluent builder that collects a Context, a tag and an AdViewGroupHolder, then builds an
 * AdsComponentImpl around the given AdsComponent.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.Objects;

final class ComponentBuilder4
        implements ComponentBuilder {

    private Context context;
    private String tag;
    private AdViewGroupHolder moduleConfig;
    final AdsComponent component;

    ComponentBuilder4(AdsComponent ads, ModuleSource asyncInAppModule) {
        this.component = ads;
    }

    @Override
    public final ComponentBuilder setTag(String tag) {
        // Setters reject null with NullPointerException and return this, so calls chain in any
        // order; a repeat call overwrites the earlier value.
        Objects.requireNonNull(tag);
        this.tag = tag;
        return this;
    }

    @Override
    public final ComponentBuilder setConfig(AdViewGroupHolder moduleConfig) {
        Objects.requireNonNull(moduleConfig);
        this.moduleConfig = moduleConfig;
        return this;
    }

    @Override
    public final ComponentBuilder setContext(Context context) {
        Objects.requireNonNull(context);
        this.context = context;
        return this;
    }

    @Override
    public final SignalsSource build() {
        // Each of the three fields goes to Preconditions5.checkSet with its class before
        // AdsComponentImpl is created, with null as the last argument.
        Preconditions5.checkSet(context, Context.class);
        Preconditions5.checkSet(tag, String.class);
        Preconditions5.checkSet(moduleConfig, AdViewGroupHolder.class);
        return new AdsComponentImpl(component, context, tag, moduleConfig, null);
    }
}
