/*
 * Builds a HashMap from four result keys to the codes 0 to 3 when constructed. The map is a
 * public, non-final field, so callers can change or replace it.
 */
package com.bratavio.core;

import java.util.HashMap;

public class ResultCodeMap {
   public HashMap<String, Integer> codeMap;

   public ResultCodeMap() {
      HashMap<String, Integer> map = new HashMap<>();
      this.codeMap = map;
      map.put("unknowntodc", 0);
      this.codeMap.put("unknown", 1);
      this.codeMap.put("clean", 2);
      this.codeMap.put("malicious", 3);
   }
}
