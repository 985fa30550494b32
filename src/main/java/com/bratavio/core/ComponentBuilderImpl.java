package com.bratavio.core;

import android.content.Context;

/**
 * Builder for a SignalSource. Each setter rejects null at once and returns this for chaining.
 * build() runs checkSet on all three values before constructing ComponentImpl.
 */
final class ComponentBuilderImpl implements ComponentBuilder2 {
    private Context context;
    private String componentName;
    private AdViewGroupHolder settings;
    final AdsComponent parentComponent;

    /**
     * Only the parent component is kept from the constructor arguments.
     */
    ComponentBuilderImpl(AdsComponent adsComponent, ModuleSource moduleSource) {
        this.parentComponent = adsComponent;
    }

    @Override
    public final ComponentBuilder2 setContext(Context context2) {
        // fails fast on null
        context2.getClass();
        this.context = context2;
        return this;
    }

    @Override
    public final ComponentBuilder2 setComponentName(String str) {
        // fails fast on null
        str.getClass();
        this.componentName = str;
        return this;
    }

    @Override
    public final ComponentBuilder2 setSettings(AdViewGroupHolder adViewGroupHolder) {
        // fails fast on null
        adViewGroupHolder.getClass();
        this.settings = adViewGroupHolder;
        return this;
    }

    @Override
    public final SignalSource build() {
        HostServices2.checkSet(this.context, Context.class);
        HostServices2.checkSet(this.componentName, String.class);
        HostServices2.checkSet(this.settings, AdViewGroupHolder.class);
        return new ComponentImpl(this.parentComponent, this.context, this.componentName, this.settings, null);
    }
}
