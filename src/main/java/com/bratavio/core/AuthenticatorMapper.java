/*
 * Turns an integer code into an AuthenticatorMode when the object is constructed, and getMode()
 * returns that mode afterwards.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthenticatorMapper {

    public static final Companion Companion = new Companion(null);

    private AuthenticatorMode mode;

    /**
     * Only codes 10 through 17 set a mode, and each sets the CODE_ constant with the same number,
     * so 12 gives CODE_12. Any other value, such as 9 or 18, leaves mode null, and getMode() then
     * returns null.
     */
    public AuthenticatorMapper(int i) {
        switch (i) {
            case 10:
                this.mode = AuthenticatorMode.CODE_10;
                break;
            case 11:
                this.mode = AuthenticatorMode.CODE_11;
                break;
            case 12:
                this.mode = AuthenticatorMode.CODE_12;
                break;
            case 13:
                this.mode = AuthenticatorMode.CODE_13;
                break;
            case 14:
                this.mode = AuthenticatorMode.CODE_14;
                break;
            case 15:
                this.mode = AuthenticatorMode.CODE_15;
                break;
            case 16:
                this.mode = AuthenticatorMode.CODE_16;
                break;
            case 17:
                this.mode = AuthenticatorMode.CODE_17;
                break;
        }
    }

    public final AuthenticatorMode getMode() {
        return this.mode;
    }

    /**
     * Has no members besides its constructors. The public constructor ignores its
     * DefaultConstructorMarker and calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
