package com.bratavio.core;

public final class Registry2 {

    /**
     * Created once when the class loads; the private constructor leaves this the only instance.
     */
    public static final Registry2 INSTANCE = new Registry2();

    private Registry2() {
    }

}
