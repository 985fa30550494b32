/*
 * Supplies, wrapped in a future, a BundleContributor that writes the schema text under key_schema,
 * or null when there is no text.
 */
package com.bratavio.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.y7;

public final class SchemaBundleSupplier implements Provider2<BundleContributor<Bundle>> {
    private final TextHolder schemaSource;

    @Override
    public final ListenableFuture<BundleContributor<Bundle>> getSchemaBundle() {
        BundleContributor<Bundle> contributor;
        // A null holder, null text and an empty string all give a null contributor. The lambda
        // calls getText again when it runs, so it writes whatever text the holder has at that
        // moment.
        if (schemaSource != null
                && schemaSource.getText() != null
                && !schemaSource.getText().isEmpty()) {
            contributor =
                    bundle ->
                            bundle.putString("key_schema", schemaSource.getText());
        } else {
            contributor = null;
        }
        return y7.ijijijljiijijliil(contributor);
    }

    SchemaBundleSupplier(TextHolder schemaSource) {
        this.schemaSource = schemaSource;
    }
}
