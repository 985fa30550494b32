/*
 * Carries a public suffix string and an op string with plain accessors.
 */
package com.bratavio.core;

public class SuffixBean {
    private String op;
    private String publicSuffix;

    public void setOp(String op) {
        this.op = op;
    }

    public String getOp() {
        return this.op;
    }

    public String getPublicSuffix() {
        return this.publicSuffix;
    }

    public void setPublicSuffix(String publicSuffix) {
        this.publicSuffix = publicSuffix;
    }

    @Override
    public String toString() {
        // Unset fields print as null; for example, a fresh bean shows publicSuffix='null'.
        return "SuffixBean{publicSuffix='" + this.publicSuffix + "', op='" + this.op + "'}";
    }
}
