package com.bratavio.core;

/**
 * Stateless singleton. Every method is a no-op, returns false, or returns null.
 */
public final class NonDisposableHandle implements fi0, p00 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {
    }

    @Override
    public void liliilijijijijljl() {
    }

    @Override
    public boolean jjiill1l1ji1liii1(Throwable th) {
        return false;
    }

    @Override
    public qp1 jiijijliillliliil() {
        return null;
    }

    public String toString() {
        return "NonDisposableHandle";
    }
}
