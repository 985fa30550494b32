/*
 * Stateless singleton Transformer that returns whatever ComponentRegistry.access$2700 yields for
 * the component provider it is given.
 */
package com.bratavio.core;

final class DefaultValueProvider implements Transformer {

    private static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    private DefaultValueProvider() {
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object transform(ComponentProvider componentProvider) {
        return ComponentRegistry.access$2700(componentProvider);
    }
}
