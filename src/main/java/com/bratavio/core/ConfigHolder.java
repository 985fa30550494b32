/*
 * Package-private holder whose constructor accepts a Config and keeps nothing.
 */
package com.bratavio.core;

final class ConfigHolder {

    ConfigHolder(Config config) {
    }
}
