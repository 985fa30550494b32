/*
 * Static helper that returns FileUtilsBase.readText for the given file.
 */
package com.bratavio.core;

import java.io.File;

public final class FileUtils4 extends
    FileUtilsBase {

  public static String readFileText(File file) {
    return FileUtilsBase.readText(file);
  }

}
