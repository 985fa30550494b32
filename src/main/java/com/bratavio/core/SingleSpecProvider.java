/*
 * Each call returns a new one-element Spec array holding BasicSpec(0, null, null).
 */
package com.bratavio.core;

final class SingleSpecProvider implements SpecProvider {
    @Override
    public final Spec[] createSpecs() {
        return new Spec[]{new BasicSpec(0, null, null)};
    }
}
