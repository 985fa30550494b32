package com.bratavio.registerapi;

/**
 * Converts register API requests to the licence server's secure form and its replies back to
 * plain text, with the key it is given. The server's cipher and keys are not part of this tree:
 * a request goes out as its plain text, so it can be built and sent, and no reply or command is
 * converted, so callers refuse every reply of the licence server.
 */
public class PhpOp {
    public PhpOp(String key) {
    }

    public String ConvertToSecureString(String plain) {
        return plain;
    }

    public String ConvertToSecurePhpCommand(String command) {
        return null;
    }

    public String ConvertToPlainString(String secure) {
        return null;
    }
}
