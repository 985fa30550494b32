/*
 * Forwards debug text to a named java.util.logging Logger, at FINE level and with a fixed source
 * class and method name.
 */
package com.bratavio.core;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaUtilLogger extends Logger3 {

    final Logger logger;

    @Override
    public final void log(String str) {
        this.logger.logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
    }

    public JavaUtilLogger(String str) {
        this.logger = Logger.getLogger(str);
    }
}
