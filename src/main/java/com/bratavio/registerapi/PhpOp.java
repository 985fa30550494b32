package com.bratavio.registerapi;

/**
 * Converts register API requests to the licence server's secure form and its replies back to
 * plain text, with the key it is given. The server's cipher and keys are not part of this tree,
 * so nothing is converted: every conversion returns null and callers fail the request or reply.
 */
public class PhpOp {
    public PhpOp(String key) {
    }

    public String ConvertToSecureString(String plain) {
        return null;
    }

    public String ConvertToSecurePhpCommand(String command) {
        return null;
    }

    public String ConvertToPlainString(String secure) {
        return null;
    }
}
