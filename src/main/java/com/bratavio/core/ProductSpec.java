/*
 * Holds a product type that a Builder collects. build refuses to create a spec while the type is
 * still null, throwing IllegalArgumentException, so every ProductSpec carries a non-null product
 * type.
 */
package com.bratavio.core;

public final class ProductSpec {
    private final String productType;

    /**
     * Builder's constructor is package-private, so code outside this package must start here.
     */
    public static Builder builder() {
        return new Builder();
    }

    private ProductSpec(Builder builder) {
        String str = builder.productType;
        this.productType = str;
    }

    public final String getProductType() {
        return this.productType;
    }

    public static class Builder {
        private String productType;

        Builder() {
        }

        public Builder setProductType(String str) {
            this.productType = str;
            return this;
        }

        public ProductSpec build() {
            if (this.productType != null) {
                return new ProductSpec(this);
            }
            throw new IllegalArgumentException("Product type must be set");
        }
    }
}
