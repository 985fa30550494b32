/*
 * A FilenameFilter that keeps the prefix given to ofPrefix and passes each accept decision, for
 * any directory and name, to FileFilters.matches.
 */
package com.bratavio.core;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilenameFilter implements FilenameFilter {

  private final String prefix;

  private PrefixFilenameFilter(String prefix) {
    this.prefix = prefix;
  }

  public static FilenameFilter ofPrefix(String prefix) {
    return new PrefixFilenameFilter(prefix);
  }

  @Override
  public boolean accept(File dir, String filename) {
    return FileFilters.matches(prefix, dir, filename);
  }

}
