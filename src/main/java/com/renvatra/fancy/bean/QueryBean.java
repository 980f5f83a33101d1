package com.renvatra.fancy.bean;

/**
 * One product to look up in the store: its product id and its type ("subs" or "inapp").
 */
public class QueryBean {
    private String productId;
    private String productType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
