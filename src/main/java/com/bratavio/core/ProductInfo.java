package com.bratavio.core;

/** The product the licence core reports for this install: its id and type (1 trial, 4 subscription). */
public final class ProductInfo {
    private final String productId;
    private final int productType;

    public ProductInfo(String productId, int productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }
}
