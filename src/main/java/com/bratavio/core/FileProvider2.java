/*
 * Single-method interface that supplies a File to its callers.
 */
package com.bratavio.core;

import java.io.File;

public interface FileProvider2 {
  File getFile();
}
