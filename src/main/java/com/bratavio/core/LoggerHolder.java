/*
 * Holds one shared AppLogger, created when this class initializes.
 */
package com.bratavio.core;

final class LoggerHolder {
    static final AppLogger logger = new AppLogger();
}
